/*
 * Hooks the cancel-inquiry button of the quotation layout to the activity's click handler, after
 * the base binding wires the shared list views. unbind clears that listener and then the base
 * bindings, and throws if called twice.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity_ViewBinding;

public class QuotationActivity_ViewBinding extends InquiryListActivity_ViewBinding {
  private QuotationActivity target;

  private View cancelInquiryView;

  public QuotationActivity_ViewBinding(QuotationActivity target) {
    // Searches the decor view, so it only works once the activity's content view is set.
    this(target, target.getWindow().getDecorView());
  }

  public QuotationActivity_ViewBinding(final QuotationActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cancel_inquiry, "method 'onViewClicked1'");
    cancelInquiryView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    cancelInquiryView.setOnClickListener(null);
    cancelInquiryView = null;

    super.unbind();
  }
}
