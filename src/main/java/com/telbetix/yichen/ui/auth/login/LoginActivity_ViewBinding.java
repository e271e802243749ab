/*
 * Connects LoginActivity's three annotated view fields and its onViewClicked handler to views in
 * the layout, and undoes both in unbind. Each clickable view gets a DebouncingOnClickListener that
 * forwards to the one shared onViewClicked, which then branches on the view id. The clickable
 * views are also stored in fields so that unbind can detach their listeners later.
 */
package com.telbetix.yichen.ui.auth.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;

public class LoginActivity_ViewBinding implements Unbinder {
  private LoginActivity target;

  private View passwordVisibilityView;

  private View loginView;

  private View forgetPasswordView;

  private View registerView;

  public LoginActivity_ViewBinding(LoginActivity target) {
    // With no explicit root, lookups search the window's decor view, so the activity's layout must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public LoginActivity_ViewBinding(final LoginActivity target, View source) {
    this.target = target;

    View view;
    // The visibility icon is both a bound field and a click source, so a single lookup serves
    // both: castView checks its type, and the same view then gets the listener.
    view = Utils.findRequiredView(source, R.id.iv_password_visiablility, "field 'mPasswordVisiablilityIv' and method 'onViewClicked'");
    target.mPasswordVisiablilityIv = Utils.castView(view, R.id.iv_password_visiablility, "field 'mPasswordVisiablilityIv'", ImageView.class);
    passwordVisibilityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType throws with the quoted description if the id is missing or has the
    // wrong type, so binding stops here when a layout lacks et_phone or et_password.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mPasswordEt = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mPasswordEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
    loginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
    forgetPasswordView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_register, "method 'onViewClicked'");
    registerView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    LoginActivity target = this.target;
    // unbind can run only once; target is cleared on the first call, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPasswordVisiablilityIv = null;
    target.mPhoneEt = null;
    target.mPasswordEt = null;

    // Each listener captures target, so it is removed before the view reference is dropped.
    passwordVisibilityView.setOnClickListener(null);
    passwordVisibilityView = null;
    loginView.setOnClickListener(null);
    loginView = null;
    forgetPasswordView.setOnClickListener(null);
    forgetPasswordView = null;
    registerView.setOnClickListener(null);
    registerView = null;
  }
}
