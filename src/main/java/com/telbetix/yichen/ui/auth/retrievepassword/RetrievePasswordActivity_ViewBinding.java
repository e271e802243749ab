/*
 * Connects RetrievePasswordActivity to its layout. The constructor finds each view under the
 * source view, assigns the four EditText fields and the TimerTextView, and installs debouncing
 * click listeners that all forward to onViewClicked. unbind reverses this by clearing the fields
 * and listeners, and it may run only once.
 */
package com.telbetix.yichen.ui.auth.retrievepassword;

import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.TimerTextView;

public class RetrievePasswordActivity_ViewBinding implements Unbinder {
  private RetrievePasswordActivity target;

  private View timerTextViewClick;

  private View ivBackClick;

  private View tvFinishClick;

  /**
   * The window's decor view is the lookup root, so the activity's content must already be set or
   * the required lookups fail.
   */
  public RetrievePasswordActivity_ViewBinding(RetrievePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RetrievePasswordActivity_ViewBinding(final RetrievePasswordActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is absent or the view has another type. The quoted
    // text names the member in that error.
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", EditText.class);
    target.mPassword1Et = Utils.findRequiredViewAsType(source, R.id.et_password1, "field 'mPassword1Et'", EditText.class);
    target.mPassword2Et = Utils.findRequiredViewAsType(source, R.id.et_password2, "field 'mPassword2Et'", EditText.class);
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mVerificationCodeEt'", EditText.class);
    // The timer view is both a field and a click source. It is looked up once, cast, and kept in
    // timerTextViewClick so unbind can detach it.
    view = Utils.findRequiredView(source, R.id.timer_text_view, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.timer_text_view, "field 'mTimerTextView'", TimerTextView.class);
    timerTextViewClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The back view is kept only for unbind and is never assigned to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_finish, "method 'onViewClicked'");
    tvFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    RetrievePasswordActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPhoneEt = null;
    target.mPassword1Et = null;
    target.mPassword2Et = null;
    target.mVerificationCodeEt = null;
    target.mTimerTextView = null;

    // Removing the listeners drops the views' references to the activity held by the anonymous
    // classes.
    timerTextViewClick.setOnClickListener(null);
    timerTextViewClick = null;
    ivBackClick.setOnClickListener(null);
    ivBackClick = null;
    tvFinishClick.setOnClickListener(null);
    tvFinishClick = null;
  }
}
