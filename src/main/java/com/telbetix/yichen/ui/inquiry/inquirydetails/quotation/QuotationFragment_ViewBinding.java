/*
 * Wires QuotationFragment to its layout. The constructor finds the inquiry-time text view and
 * attaches a debounced click handler to the cancel button, and unbind undoes both before the
 * parent binding clears its own.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotation;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment_ViewBinding;

public class QuotationFragment_ViewBinding extends CommonInquiryDetailsFragment_ViewBinding {
  private QuotationFragment target;

  private View view7f080329;

  public QuotationFragment_ViewBinding(final QuotationFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mInquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'mInquiryTimeTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_quote, "method 'onViewClicked'");
    // The button is kept in a field so unbind can detach its listener later.
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    QuotationFragment target = this.target;
    // A second unbind throws, because target is nulled on the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mInquiryTimeTv = null;

    view7f080329.setOnClickListener(null);
    view7f080329 = null;

    // The parent unbinds last, after this level's fields are cleared.
    super.unbind();
  }
}
