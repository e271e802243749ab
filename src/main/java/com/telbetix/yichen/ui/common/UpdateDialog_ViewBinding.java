/*
 * Connects an UpdateDialog to its inflated view: looks up the title, hint, cancel, confirm and
 * divider by id into the dialog's fields and sends cancel and confirm clicks to onViewClicked
 * through debounced listeners. unbind clears those fields and listeners, and a second call throws.
 */
package com.telbetix.yichen.ui.common;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class UpdateDialog_ViewBinding implements Unbinder {
  private UpdateDialog target;

  /**
   * The clickable views are kept so unbind can detach their listeners.
   */
  private View cancelView;
  private View confirmView;

  public UpdateDialog_ViewBinding(UpdateDialog target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_update_title, "field 'mUpdateTitleTv'");
    target.mUpdateTitleTv = Utils.castView(view, R.id.tv_update_title, "field 'mUpdateTitleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hint, "field 'mHintTv'");
    target.mHintTv = Utils.castView(view, R.id.tv_hint, "field 'mHintTv'", TextView.class);
    // The cancel view is both a bound field and a click source, so one lookup serves both and the
    // description names both for the error message.
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mCancelTv' and method 'onViewClicked'");
    target.mCancelTv = Utils.castView(view, R.id.tv_cancel, "field 'mCancelTv'", TextView.class);
    cancelView = view;
    // Debouncing drops a repeat click before the next frame, so one tap reaches onViewClicked only
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "field 'mConfirmTv' and method 'onViewClicked'");
    target.mConfirmTv = Utils.castView(view, R.id.tv_confirm, "field 'mConfirmTv'", TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The divider stays a plain View because the dialog only changes its visibility.
    view = Utils.findRequiredView(source, R.id.divider_update, "field 'mDivider'");
    target.mDivider = view;
  }

  @Override
  public void unbind() {
    UpdateDialog target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target first makes a repeated unbind throw at the check above.
    this.target = null;

    target.mUpdateTitleTv = null;
    target.mHintTv = null;
    target.mCancelTv = null;
    target.mConfirmTv = null;
    target.mDivider = null;

    // Removing the listeners drops their reference to the dialog held by the views.
    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
  }
}
