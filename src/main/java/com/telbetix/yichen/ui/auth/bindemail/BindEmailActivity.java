/*
 * Screen where the user enters an email, requests a verification code and then confirms the code
 * to bind the address. The steps run through the presenter in a fixed order: a successful code
 * request starts the countdown, the finish button checks the code, and only a successful check
 * calls bindEmail, whose success leaves the screen. Back, skip and a successful bind all leave
 * through skipActivity. The int "form" extra changes how the screen is left: with value 1 the skip
 * button is hidden and RESULT_OK is set on return.
 */
package com.telbetix.yichen.ui.auth.bindemail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.UserUtil;
import com.telbetix.yichen.widget.DrawableEditText;
import com.telbetix.yichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

public class BindEmailActivity extends AppBaseActivity<BindEmailPresenter> implements BindEmailContract.Display {

    @BindView(R.id.et_email)
    DrawableEditText mEmailEt;
    @BindView(R.id.timer_text_view)
    TimerTextView mTimerTextView;
    @BindView(R.id.et_code)
    DrawableEditText mCodeEt;
    @BindView(R.id.tv_skip)
    AppCompatTextView mSkipTv;
    /**
     * 界面来源
     */
    private int mForm;

    /**
     * Starts without a request code; use the requestCode overload when the caller needs the
     * RESULT_OK that form 1 sets.
     */
    public static void start(Context context, int form) {
        Intent intent = new Intent(context, BindEmailActivity.class);
        intent.putExtra("form", form);
        context.startActivity(intent);
    }

    public static void start(Activity activity, int form, int requestCode) {
        Intent intent = new Intent(activity, BindEmailActivity.class);
        intent.putExtra("form", form);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void initialize() {
        // Defaults to 0 when the extra is missing, which keeps the skip button visible.
        mForm = getIntent().getIntExtra("form", 0);
        if (mForm == 1) {
            mSkipTv.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_bind_email;
    }

    @OnClick({R.id.iv_back, R.id.timer_text_view, R.id.tv_finish, R.id.tv_skip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
            case R.id.tv_skip:
                skipActivity();
                break;
            case R.id.timer_text_view:
                if (mEmailEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_email));
                    return;
                }
                getPresenter().getVerificationCode(mEmailEt.getText().toString());
                break;
            case R.id.tv_finish:
                if (mEmailEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_email));
                    return;
                }
                if (mCodeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_email_code));
                    return;
                }
                getPresenter().checkVerificationCode(mEmailEt.getText().toString(), mCodeEt.getText().toString());
                break;
        }
    }

    @Override
    public void onBackPressed() {
        skipActivity();
    }

    /**
     * 获取邮箱验证码成功
     */
    @Override
    public void getVerificationCodeSuccess() {
        // unbind nulls this view, so a response that arrives after the screen is torn down must
        // not touch it.
        if (mTimerTextView != null) {
            mTimerTextView.start();
        }
    }

    @Override
    public void getVerificationCodeFailed(String msg) {
        ToastUtil.s(msg);
    }

    /**
     * 检查邮箱验证码
     */
    @Override
    public void checkVerificationCodeSuccess() {
        // Reads both fields again now instead of reusing the values sent to the check, so edits
        // made while the check was running go into the bind request.
        getPresenter().bindEmail(mEmailEt.getText().toString(), mCodeEt.getText().toString());

    }

    /**
     * 跳转
     */
    private void skipActivity() {
        // If a main screen is already open and isSwitchAccount reports the current user id, the
        // stack is cleared into a fresh main screen and that id is logged in; otherwise this
        // screen just closes, setting RESULT_OK first when form is 1. If no main screen exists,
        // one is started with the stack cleared and the user is logged in before this screen
        // finishes.
        if (ActivityManager.getInstance().isContains(MainActivity.class)) {
            if (UserUtil.isSwitchAccount(UserUtil.getUserId())) {
                MainActivity.startAndClear(this);
                UserUtil.loginUid(UserUtil.getUserId());
            } else {
                if (mForm == 1) {
                    setResult(RESULT_OK);
                }
                finish();
            }
        } else {
            MainActivity.startAndClear(this);
            UserUtil.loginUid(UserUtil.getUserId());
            finish();
        }
    }

    @Override
    public void checkVerificationCodeFailed(String msg) {
        ToastUtil.s(msg);
    }

    /**
     * 绑定（修改）邮箱成功
     */
    @Override
    public void bindEmailSuccess() {
        ToastUtil.s(getString(R.string.bind_email_success));
        skipActivity();
    }

    @Override
    public void bindEmailFailed(String msg) {
        ToastUtil.s(msg);
    }
}
