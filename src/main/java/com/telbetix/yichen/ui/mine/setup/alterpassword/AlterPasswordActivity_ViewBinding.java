/*
 * Binds the three password fields of AlterPasswordActivity and routes clicks on the back and
 * confirm views to onViewClicked. It keeps those two views so unbind can detach their listeners.
 * The one-argument constructor uses the activity's decor view as the root for the lookups.
 */
package com.telbetix.yichen.ui.mine.setup.alterpassword;

import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class AlterPasswordActivity_ViewBinding implements Unbinder {
  private AlterPasswordActivity target;

  private View view2131230847;

  private View view2131231072;

  public AlterPasswordActivity_ViewBinding(AlterPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AlterPasswordActivity_ViewBinding(final AlterPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mOldPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_old_password, "field 'mOldPasswordEt'", AppCompatEditText.class);
    target.mNewPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mNewPasswordEt'", AppCompatEditText.class);
    target.mConfirmPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mConfirmPasswordEt'", AppCompatEditText.class);
    // The back and confirm views are bound only for clicks; the activity keeps no fields for them.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    view2131230847 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_confirm, "method 'onViewClicked'");
    view2131231072 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AlterPasswordActivity target = this.target;
    // A second unbind throws, since the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mOldPasswordEt = null;
    target.mNewPasswordEt = null;
    target.mConfirmPasswordEt = null;

    // Clearing the listeners drops the handlers that reference the activity.
    view2131230847.setOnClickListener(null);
    view2131230847 = null;
    view2131231072.setOnClickListener(null);
    view2131231072 = null;
  }
}
