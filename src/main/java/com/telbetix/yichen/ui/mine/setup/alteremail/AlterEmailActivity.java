/*
 * A two-stage email change screen. The user first proves control of the current address by
 * requesting a code and checking it, then enters a new address and a code for that address. Clicks
 * are validated locally and forwarded to the presenter, and network results come back through the
 * Display callbacks. The mStatus field decides what a successful code check means: in the first
 * stage it switches the form to new-email input, and in the second it asks the presenter to change
 * the email. After the change succeeds, the screen returns RESULT_OK to the caller that started it
 * with a request code.
 */
package com.telbetix.yichen.ui.mine.setup.alteremail;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.support.v7.widget.AppCompatTextView;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 修改邮箱
 */
public class AlterEmailActivity extends AppBaseActivity<AlterEmailPresenter> implements AlterEmailContract.Display {

    @BindView(R.id.tv_email)
    AppCompatTextView mEmailTv;
    @BindView(R.id.et_email)
    AppCompatEditText mEmailEt;
    @BindView(R.id.et_code)
    AppCompatEditText mCodeEt;
    @BindView(R.id.timer_text_view)
    TimerTextView mTimerTextView;
    @BindView(R.id.tv_operate)
    AppCompatTextView mOperateTv;

    private final int STATUS_CHECK_OLD_EMAIL = 1;
    private final int STATUS_ALTER_NEW_EMAIL= 2;
    /**
     * Starts in the old-email check stage. Only enterAlterStatus moves it forward and nothing
     * moves it back, so once switched the screen stays in the new-email stage.
     */
    private int mStatus = STATUS_CHECK_OLD_EMAIL;

    /**
     * Launched for a result so the caller sees RESULT_OK once alterEmailSuccess runs. The old
     * address travels under the "email" extra that initialize reads.
     */
    public static void start(Activity activity,String oldEmail,int requestCode) {
        Intent intent = new Intent(activity, AlterEmailActivity.class);
        intent.putExtra("email",oldEmail);
        activity.startActivityForResult(intent,requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_email;
    }

    @Override
    protected void initialize() {
        // Shows the current address read-only, so the first code request and check use the address
        // the caller passed in.
        mEmailEt.setText(getIntent().getStringExtra("email"));
        mEmailEt.setEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.timer_text_view, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.timer_text_view:
                // One field serves both stages: it holds the old address in stage one and the new
                // address after enterAlterStatus. When it is empty, its hint is shown as the
                // message.
                if (mEmailEt.length() == 0){
                    ToastUtil.s(mEmailEt.getHint().toString());
                    return;
                }
                getPresenter().getVerificationCode(mEmailEt.getText().toString());
                break;
            case R.id.tv_operate:
                if (mEmailEt.length() == 0) {
                    ToastUtil.s(mEmailEt.getHint().toString());
                    return;
                }

                if (mCodeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_verification_code1));
                    return;
                }

                getPresenter().checkVerificationCode(mEmailEt.getText().toString(),mCodeEt.getText().toString());
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess() {
        if (mTimerTextView != null) {
            mTimerTextView.start();
        }
    }

    @Override
    public void getVerificationCodeFailed(String message) {
        ToastUtil.s(message);
    }

    @Override
    public void checkVerificationCodeSuccess() {
        if (mStatus == STATUS_CHECK_OLD_EMAIL) {
            enterAlterStatus();
        } else if (mStatus == STATUS_ALTER_NEW_EMAIL){
            // Second stage: the code has been checked against the new address, and the same
            // address and code are now sent again to perform the change.
            getPresenter().alterEmail(mEmailEt.getText().toString(),mCodeEt.getText().toString());
        }
    }

    private void enterAlterStatus() {
        mStatus = STATUS_ALTER_NEW_EMAIL;
        mEmailTv.setText(getString(R.string.new_email));
        mEmailEt.setHint(getString(R.string.input_new_email));
        mEmailEt.setText("");
        mEmailEt.setEnabled(true);
        mOperateTv.setText(getString(R.string.finish));
        mCodeEt.setText("");
        // Stops any running countdown so a code for the new address can be requested right away.
        mTimerTextView.cancel();
    }

    @Override
    public void checkVerificationCodeFailed(String message) {
        ToastUtil.s(message);
    }

    @Override
    public void alterEmailSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterEmailFailed(String message) {
        ToastUtil.s(message);
    }
}
