/*
 * Connects SettingPasswordActivity to its layout. The constructor fills both password fields from
 * the source view and sets debouncing listeners on back and finish that call onFinishClicked.
 * unbind clears the fields and listeners, and it may run only once.
 */
package com.telbetix.yichen.ui.auth.settingpassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class SettingPasswordActivity_ViewBinding implements Unbinder {
  private SettingPasswordActivity target;

  private View ivBackClick;

  private View tvFinishClick;

  /**
   * Views are looked up under the window's decor view, so the content must be set first.
   */
  public SettingPasswordActivity_ViewBinding(SettingPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SettingPasswordActivity_ViewBinding(final SettingPasswordActivity target, View source) {
    this.target = target;

    View view;
    target.mPassword1Et = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mPassword1Et'", EditText.class);
    target.mPassword2Et = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mPassword2Et'", EditText.class);
    // The back and finish views are kept only so unbind can remove their listeners.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onFinishClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onFinishClicked'");
    tvFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFinishClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SettingPasswordActivity target = this.target;
    // target is nulled the first time, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPassword1Et = null;
    target.mPassword2Et = null;

    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
  }
}
