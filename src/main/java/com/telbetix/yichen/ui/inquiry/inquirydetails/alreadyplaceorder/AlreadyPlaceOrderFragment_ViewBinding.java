/*
 * Wires AlreadyPlaceOrderFragment's four text views from the inflated layout, on top of the
 * bindings made by the base class binding. The super constructor binds the inherited fields first.
 * unbind clears this class's fields and click listener, then calls super.unbind last, so teardown
 * runs in reverse order of setup.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alreadyplaceorder;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment_ViewBinding;

public class AlreadyPlaceOrderFragment_ViewBinding extends CommonInquiryDetailsFragment_ViewBinding {
  private AlreadyPlaceOrderFragment target;

  /**
   * Holds the quotation view so unbind can detach its click listener later.
   */
  private View view2131231536;

  public AlreadyPlaceOrderFragment_ViewBinding(final AlreadyPlaceOrderFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType fails at bind time if the id is absent from the layout or has the
    // wrong type, rather than leaving a null field.
    target.mOfferTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'mOfferTimeTv'", AppCompatTextView.class);
    target.mInquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'mInquiryTimeTv'", AppCompatTextView.class);
    target.mPlaceTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_place_time, "field 'mPlaceTimeTv'", AppCompatTextView.class);
    // A single lookup serves both the field and the click handler, and castView checks its type.
    view = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked'");
    target.mCheckQuotationTv = Utils.castView(view, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
    view2131231536 = view;
    // The debouncing listener drops a second click that arrives in quick succession, so one tap
    // cannot start two picture requests.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    AlreadyPlaceOrderFragment target = this.target;
    // A second unbind throws, since target was set to null by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferTimeTv = null;
    target.mInquiryTimeTv = null;
    target.mPlaceTimeTv = null;
    target.mCheckQuotationTv = null;

    view2131231536.setOnClickListener(null);
    view2131231536 = null;

    super.unbind();
  }
}
