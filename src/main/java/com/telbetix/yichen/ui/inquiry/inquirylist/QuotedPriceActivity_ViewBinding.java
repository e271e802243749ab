/*
 * Wires the order and cancel-quote buttons of this layout to the activity's click handler and
 * stores the order button in the activity's mOrderTv field. The base binding handles the shared
 * list views first. unbind reverses this in order: it clears the field, then the listeners, then
 * calls the base, and it throws on a second call.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist.InquiryListActivity_ViewBinding;

public class QuotedPriceActivity_ViewBinding extends InquiryListActivity_ViewBinding {
  private QuotedPriceActivity target;

  private View orderView;
  private View cancelQuoteView;

  public QuotedPriceActivity_ViewBinding(QuotedPriceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public QuotedPriceActivity_ViewBinding(final QuotedPriceActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_order, "field 'mOrderTv' and method 'onViewClicked1'");
    // The cast throws if the tv_order view is not an AppCompatTextView, naming mOrderTv in the
    // message.
    target.mOrderTv = Utils.castView(view, R.id.tv_order, "field 'mOrderTv'", AppCompatTextView.class);
    orderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_quote, "method 'onViewClicked1'");
    cancelQuoteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Kept in a local so the field can be nulled first while mOrderTv is still cleared on the
    // activity.
    QuotedPriceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOrderTv = null;

    orderView.setOnClickListener(null);
    orderView = null;
    cancelQuoteView.setOnClickListener(null);
    cancelQuoteView = null;

    super.unbind();
  }
}
