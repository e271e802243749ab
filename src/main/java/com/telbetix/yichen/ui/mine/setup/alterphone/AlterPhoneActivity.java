/*
 * Runs a two-step phone number change: the user first proves the current number with a
 * verification code, then types a new number and its code. mStatus is the only step switch. Clicks
 * send requests through AlterPhonePresenter, whose replies come back to the Display methods here.
 * checkVerificationCodeSuccess either moves into the new-number step or, once in it, submits the
 * change. alterPhoneSuccess then ends the screen with RESULT_OK.
 */
package com.telbetix.yichen.ui.mine.setup.alterphone;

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

public class AlterPhoneActivity extends AppBaseActivity<AlterPhonePresenter> implements AlterPhoneContract.Display {
    @BindView(R.id.tv_phone)
    AppCompatTextView mPhoneTv;
    @BindView(R.id.et_phone)
    AppCompatEditText mPhoneEt;
    @BindView(R.id.et_code)
    AppCompatEditText mCodeEt;
    @BindView(R.id.timer_text_view)
    TimerTextView mTimerTextView;
    @BindView(R.id.tv_operate)
    AppCompatTextView mOperateTv;

    /**
     * Step markers held in mStatus. The screen starts in the old-number step, and only
     * enterAlterStatus moves it forward, never back.
     */
    private final int STATUS_CHECK_OLD_PHONE = 0x01;
    private final int STATUS_ALTER_NEW_PHONE = 0x02;
    private int mStatus = STATUS_CHECK_OLD_PHONE;

    /**
     * Opens the screen for a result, with the old number in the "phone" extra read by initialize.
     * The caller gets RESULT_OK under requestCode only after the new number is saved.
     */
    public static void start(Activity context, String oldPhone, int requestCode) {
        Intent intent = new Intent(context, AlterPhoneActivity.class);
        intent.putExtra("phone", oldPhone);
        context.startActivityForResult(intent, requestCode);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_phone;
    }

    @Override
    protected void initialize() {
        // The field is locked, so the first code is requested and checked for the number passed
        // in, not one the user typed.
        mPhoneEt.setText(getIntent().getStringExtra("phone"));
        mPhoneEt.setEnabled(false);
    }

    @OnClick({R.id.iv_back, R.id.timer_text_view, R.id.tv_operate})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.timer_text_view:
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(mPhoneEt.getHint().toString());
                } else {
                    // The type is 4 while the old number is being verified and 3 in the new-number
                    // step. The check below makes the same choice, so both calls must agree.
                    getPresenter().getVerificationCode(mPhoneEt.getText().toString(), mStatus == STATUS_CHECK_OLD_PHONE ? 4 : 3);
                }
                break;
            case R.id.tv_operate:
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(mPhoneEt.getHint().toString());
                } else if (mCodeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_verification_code1));
                } else {
                    getPresenter().checkVerificationCode(mPhoneEt.getText().toString(), mCodeEt.getText().toString(),
                            mStatus == STATUS_CHECK_OLD_PHONE ? 4 : 3);
                }
                break;
        }
    }

    @Override
    public void getVerificationCodeSuccess() {
        // The binding's unbind sets this field to null, so a reply that arrives after the views
        // are cleared is skipped instead of crashing.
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
        if (mStatus == STATUS_CHECK_OLD_PHONE) {
            enterAlterStatus();
        } else if (mStatus == STATUS_ALTER_NEW_PHONE) {
            // In the new-number step, the code that was just checked is sent again with the new
            // number to make the change.
            getPresenter().alterPhone(mPhoneEt.getText().toString(), mCodeEt.getText().toString());
        }
    }

    private void enterAlterStatus() {
        // Clears both inputs and unlocks the phone field for the new number, and stops the
        // countdown left over from the old number's code.
        mStatus = STATUS_ALTER_NEW_PHONE;
        mPhoneTv.setText(getString(R.string.new_phone));
        mPhoneEt.setHint(getString(R.string.input_new_phone));
        mPhoneEt.setText("");
        mPhoneEt.setEnabled(true);
        mOperateTv.setText(getString(R.string.finish));

        mCodeEt.setText("");
        mTimerTextView.cancel();
    }

    @Override
    public void checkVerificationCodeFailed(String message) {
        ToastUtil.s(message);
    }

    @Override
    public void alterPhoneSuccess() {
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void alterPhoneFailed(String message) {
        ToastUtil.s(message);
    }
}
