/*
 * Connects the fragment's layout to its field and its click handler, building on the common
 * binding. The constructor looks up the quotation view for both the field and a click, and the
 * cancel and repurchase views for clicks only. All three clicks go to onViewClicked1 through
 * debouncing listeners. unbind removes those listeners and clears the field before the common
 * binding is cleared.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsFragment_ViewBinding;

public class ConfirmedOrderDetailsFragment_ViewBinding extends CommonOrderDetailsFragment_ViewBinding {
  private ConfirmedOrderDetailsFragment target;

  /**
   * Each clicked view is kept, so unbind can remove its listener later.
   */
  private View view7f080330;

  private View view7f080328;

  private View view7f08042b;

  public ConfirmedOrderDetailsFragment_ViewBinding(final ConfirmedOrderDetailsFragment target,
      View source) {
    super(target, source);
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.tv_check_quotation, "field 'mCheckQuotationTv' and method 'onViewClicked1'");
    target.mCheckQuotationTv = Utils.castView(view, R.id.tv_check_quotation, "field 'mCheckQuotationTv'", AppCompatTextView.class);
    view7f080330 = view;
    // The debouncing listener drops rapid repeated taps, so one press reaches onViewClicked1 only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel_order, "method 'onViewClicked1'");
    view7f080328 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_repurchase, "method 'onViewClicked1'");
    view7f08042b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked1(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ConfirmedOrderDetailsFragment target = this.target;
    // Clearing target first makes a second unbind throw instead of touching views that were
    // already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mCheckQuotationTv = null;

    view7f080330.setOnClickListener(null);
    view7f080330 = null;
    view7f080328.setOnClickListener(null);
    view7f080328 = null;
    view7f08042b.setOnClickListener(null);
    view7f08042b = null;

    // super runs last, so the inherited bindings are cleared after this class's own.
    super.unbind();
  }
}
