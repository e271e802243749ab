/*
 * Binds RegisterActivity's eight annotated fields to the layout and routes taps on the back, job,
 * timer and next views to its single onViewClicked. The job label and the timer view are both
 * fields and click sources, so each is looked up once, type-checked and then given a listener. The
 * four clickable views are kept only so unbind can remove their listeners, and unbind nulls every
 * field it set.
 */
package com.telbetix.yichen.ui.auth.register;

import android.view.View;
import android.widget.CheckBox;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.widget.DrawableEditText;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.TimerTextView;

public class RegisterActivity_ViewBinding implements Unbinder {
  private RegisterActivity target;

  private View jobView;

  private View timerView;

  private View backView;

  private View nextView;

  public RegisterActivity_ViewBinding(RegisterActivity target) {
    // Uses the window's decor view as the search root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
    this.target = target;

    View view;
    target.mCompanyEt = Utils.findRequiredViewAsType(source, R.id.et_company, "field 'mCompanyEt'", DrawableEditText.class);
    // A single lookup serves both mJobTv and its click; castView throws if tv_job is not a
    // DrawableTextView.
    view = Utils.findRequiredView(source, R.id.tv_job, "field 'mJobTv' and method 'onViewClicked'");
    target.mJobTv = Utils.castView(view, R.id.tv_job, "field 'mJobTv'", DrawableTextView.class);
    jobView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mNameEt = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mNameEt'", DrawableEditText.class);
    target.mPhoneEt = Utils.findRequiredViewAsType(source, R.id.et_phone, "field 'mPhoneEt'", DrawableEditText.class);
    view = Utils.findRequiredView(source, R.id.timer_text_view, "field 'mTimerTextView' and method 'onViewClicked'");
    target.mTimerTextView = Utils.castView(view, R.id.timer_text_view, "field 'mTimerTextView'", TimerTextView.class);
    timerView = view;
    // Like the other bound clicks this goes through DebouncingOnClickListener, so two taps at
    // nearly the same moment reach onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mVerificationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_verification_code, "field 'mVerificationCodeEt'", DrawableEditText.class);
    target.mInvitationCodeEt = Utils.findRequiredViewAsType(source, R.id.et_invitation_code, "field 'mInvitationCodeEt'", DrawableEditText.class);
    // The agreement checkbox is bound only as a field; its links are handled by spans set in
    // initialize, not by this binding.
    target.mCheckBox = Utils.findRequiredViewAsType(source, R.id.tv_read_agress, "field 'mCheckBox'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "method 'onViewClicked'");
    nextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    RegisterActivity target = this.target;
    // target is cleared first, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this, activity code that runs late sees null views, which is the case
    // getVerificationCodeSuccess checks for.
    target.mCompanyEt = null;
    target.mJobTv = null;
    target.mNameEt = null;
    target.mPhoneEt = null;
    target.mTimerTextView = null;
    target.mVerificationCodeEt = null;
    target.mInvitationCodeEt = null;
    target.mCheckBox = null;

    jobView.setOnClickListener(null);
    jobView = null;
    timerView.setOnClickListener(null);
    timerView = null;
    backView.setOnClickListener(null);
    backView = null;
    nextView.setOnClickListener(null);
    nextView = null;
  }
}
