/*
 * Binds the quoted-price fragment's four text views and the clicks of its three buttons after the
 * parent binding has handled the common views. All three click listeners forward to onViewClicked,
 * which branches on the view id; DebouncingOnClickListener filters clicks that arrive too close
 * together. unbind clears the fields and listeners and then the parent bindings, and it can
 * succeed only once.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsFragment_ViewBinding;

public class QuotedPriceFragment_ViewBinding extends CommonInquiryDetailsFragment_ViewBinding {
  private QuotedPriceFragment target;

  /**
   * The clicked views are kept so that unbind can detach their listeners.
   */
  private View view7f080330;

  private View view7f08038a;

  private View view7f080329;

  public QuotedPriceFragment_ViewBinding(final QuotedPriceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // findRequiredViewAsType throws when the id is absent or has the wrong type. The quoted text
    // names the field in that error message.
    target.mOfferTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_offer_time, "field 'mOfferTimeTv'", AppCompatTextView.class);
    target.mInquiryTimeTv = Utils.findRequiredViewAsType(source, R.id.tv_inquiry_time, "field 'mInquiryTimeTv'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked'");
    target.mCheckQuotationTv = Utils.castView(view, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
    view7f080330 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_immediately_order, "field 'mImmediatelyOrderTv' and method 'onViewClicked'");
    target.mImmediatelyOrderTv = Utils.castView(view, R.id.tv_immediately_order, "field 'mImmediatelyOrderTv'", AppCompatTextView.class);
    view7f08038a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // tv_cancel_quote has no field on the fragment; only its click is bound.
    view = Utils.findRequiredView(source, R.id.tv_cancel_quote, "method 'onViewClicked'");
    view7f080329 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    QuotedPriceFragment target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOfferTimeTv = null;
    target.mInquiryTimeTv = null;
    target.mCheckQuotationTv = null;
    target.mImmediatelyOrderTv = null;

    view7f080330.setOnClickListener(null);
    view7f080330 = null;
    view7f08038a.setOnClickListener(null);
    view7f08038a = null;
    view7f080329.setOnClickListener(null);
    view7f080329 = null;

    // The parent is cleared last, the reverse of the constructor, which binds the parent first.
    super.unbind();
  }
}
