/*
 * Drives a password-recovery screen where the user enters a phone number, requests a code, then
 * submits the code plus a new password typed twice. A submit click checks the fields locally and
 * only asks the presenter to check the code. The reset request is sent only when
 * checkVerificationCodeSuccess fires. Its success opens LoginActivity and closes this screen, and
 * every failure callback shows only the returned message.
 */
package com.telbetix.yichen.ui.auth.retrievepassword;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * <p>
 * 找回密码界面
 */
public class RetrievePasswordActivity extends AppBaseActivity<RetrievePasswordPresenter> implements RetrievePasswordContract.Display {


    @BindView(R.id.et_phone)
    EditText mPhoneEt;
    @BindView(R.id.et_code)
    EditText mVerificationCodeEt;
    @BindView(R.id.et_password1)
    EditText mPassword1Et;
    @BindView(R.id.et_password2)
    EditText mPassword2Et;
    @BindView(R.id.timer_text_view)
    TimerTextView mTimerTextView;


    public static void start(Context context) {
        context.startActivity(new Intent(context, RetrievePasswordActivity.class));
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_retrieve_password;
    }

    @Override
    protected void initialize() {
    }


    /**
     * One handler serves back, submit and code-request clicks, and the clicked view's id picks the
     * branch.
     */
    @OnClick({R.id.iv_back, R.id.tv_finish, R.id.timer_text_view})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.timer_text_view:
                // A code is requested for any non-empty phone, since its format is not checked
                // here.
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_phone));
                } else {
                    getPresenter().getVerificationCode(mPhoneEt.getText().toString());
                }
                break;
            case R.id.tv_finish:
                // The checks run in order and stop at the first failure, so only one message
                // appears. For example, with an empty code and matching passwords "ab"/"ab", the
                // code prompt is shown and the password checks are never reached.
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_phone));
                } else if (mVerificationCodeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_verification_code));
                } else if (mPassword1Et.length() == 0) {
                    ToastUtil.s(getString(R.string.input_new_password));
                } else if (mPassword2Et.length() == 0) {
                    ToastUtil.s(getString(R.string.input_password_again));
                } else if (!mPassword1Et.getText().toString().equals(mPassword2Et.getText().toString())) {
                    ToastUtil.s(getString(R.string.confirm_same_password));
                } else {
                    // Only phone and code are sent here, and the reset waits for
                    // checkVerificationCodeSuccess.
                    getPresenter().checkVerificationCode(mPhoneEt.getText().toString(), mVerificationCodeEt.getText().toString());
                }
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess() {
        // unbind sets mTimerTextView to null, so a callback arriving after that skips starting the
        // timer.
        if (mTimerTextView != null) {
            mTimerTextView.start();
        }
    }

    @Override
    public void checkVerificationCodeSuccess() {
        // All four fields are reread when the check succeeds, so edits made while it was pending
        // are what gets sent.
        getPresenter().retrievePassword(mPhoneEt.getText().toString(), mVerificationCodeEt.getText().toString(), mPassword1Et.getText().toString(), mPassword2Et.getText().toString());
    }

    @Override
    public void retrievePasswordSuccess() {
        // Finishing after opening login keeps back navigation from returning here.
        LoginActivity.start(this);
        finish();
    }

    /**
     * The failure code is ignored and only the message is shown.
     */
    @Override
    public void getVerificationCodeFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void checkVerificationCodeFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @Override
    public void retrievePasswordFailed(String code, String message) {
        ToastUtil.s(message);
    }
}
