/*
 * Connects CallPhoneDialog's layout to its code. It binds the phone text view and routes clicks on
 * the container, cancel and call views to onViewClicked. Clicks go through ButterKnife's
 * debouncing listener, which drops clicks that arrive too soon after another.
 */
package com.telbetix.yichen.ui.common.richtext;

import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class CallPhoneDialog_ViewBinding implements Unbinder {
  private CallPhoneDialog target;

  private View flContainerView;

  private View tvCancelView;

  private View tvCallView;

  public CallPhoneDialog_ViewBinding(final CallPhoneDialog target, View source) {
    this.target = target;

    // A missing or mistyped tv_phone fails here, naming the field in the error.
    target.mPhoneTv = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'mPhoneTv'", AppCompatTextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.fl_container, "method 'onViewClicked'");
    // Each clicked view is kept in a field so unbind can remove its listener later.
    flContainerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_cancel, "method 'onViewClicked'");
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_call, "method 'onViewClicked'");
    tvCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CallPhoneDialog target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneTv = null;

    // Listeners are cleared before the references are dropped, so the views no longer call back
    // into the dialog.
    flContainerView.setOnClickListener(null);
    flContainerView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvCallView.setOnClickListener(null);
    tvCallView = null;
  }
}
