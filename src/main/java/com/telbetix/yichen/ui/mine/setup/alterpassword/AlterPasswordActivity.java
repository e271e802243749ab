/*
 * A password change screen that checks the three fields locally, asks for confirmation in a
 * dialog, and then passes the values to the presenter. On success the user is logged out and the
 * login screen is started with a success message. On failure the server message is shown.
 */
package com.telbetix.yichen.ui.mine.setup.alterpassword;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.AppCompatEditText;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * 修改密码
 */
public class AlterPasswordActivity extends AppBaseActivity<AlterPasswordPresenter> implements AlterPasswordContract.Display {

    @BindView(R.id.et_old_password)
    AppCompatEditText mOldPasswordEt;
    @BindView(R.id.et_new_password)
    AppCompatEditText mNewPasswordEt;
    @BindView(R.id.et_confirm_password)
    AppCompatEditText mConfirmPasswordEt;

    /**
     * Started without a request code; success ends on the login screen rather than returning here.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AlterPasswordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_alter_password;
    }

    @Override
    protected void initialize() {

    }

    @Override
    public void alterPasswordSuccess() {
        UserUtil.logout(this);
        LoginActivity.startAndClear(this,getString(R.string.alter_success));
    }

    /**
     * The error code is received, but only the message is shown.
     */
    @Override
    public void alterPasswordFailed(String code, String message) {
        ToastUtil.s(message);
    }

    @OnClick({R.id.iv_back, R.id.tv_confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_confirm:
                // 验证旧密码
                if (mOldPasswordEt.length() == 0) {
                    ToastUtil.s(mOldPasswordEt.getHint().toString());
                    return;
                }
                // 验证新密码
                if (mNewPasswordEt.length() == 0) {
                    ToastUtil.s(mNewPasswordEt.getHint().toString());
                    return;
                }
                // Rejects a new password equal to the old one before the confirmation is checked.
                // For example, old "abc" and new "abc" stop here even if the confirmation is
                // empty.
                if (mOldPasswordEt.getText().toString().equals(mNewPasswordEt.getText().toString())) {
                    ToastUtil.s(getString(R.string.confirm_different_old_new_password));
                    return;
                }
                // 验证确认密码
                if (mConfirmPasswordEt.length() == 0) {
                    ToastUtil.s(mConfirmPasswordEt.getHint().toString());
                    return;
                }
                // Compares exact strings, so "abc" and "abc " differ and nothing is sent.
                if (!mNewPasswordEt.getText().toString().equals(mConfirmPasswordEt.getText().toString())) {
                    ToastUtil.s(getString(R.string.confirm_same_password));
                    return;
                }
                // The request runs only from onConfirm, and the field values are read at that
                // moment, not when the dialog opened.
                ConfirmDialog.newInstance(getString(R.string.alter_password_hint))
                        .setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                getPresenter().alterPassword(mOldPasswordEt.getText().toString(), mNewPasswordEt.getText().toString(), mConfirmPasswordEt.getText().toString());
                            }
                        })
                        .show(getSupportFragmentManager());

                break;
        }
    }
}
