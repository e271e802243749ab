/*
 * Runs the last registration step. Earlier screens pass company, job, name, phone, verification
 * code and invitation code as intent extras, and initialize copies them into fields. A finish
 * click checks the two password fields and sends everything to the presenter. Success shows a
 * message, opens LoginActivity and closes this screen, and failure shows the returned message.
 */
package com.telbetix.yichen.ui.auth.settingpassword;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * <p>
 * 设置密码界面
 */
public class SettingPasswordActivity extends AppBaseActivity<SettingPasswordPresenter> implements SettingPasswordContract.Display {

    /**
     * These fields are set once in initialize and only read afterwards.
     */
    private String mCompany;
    private DictParcelableBean mJob;
    private String mName;
    private String mPhone;
    private String mVerificationCode;
    private String mInvitationCode;

    @BindView(R.id.et_password1)
    EditText mPassword1Et;
    @BindView(R.id.et_password2)
    EditText mPassword2Et;

    /**
     * The extra keys must match those read in initialize, and job travels as a Parcelable.
     */
    public static void start(Context context, String company, DictParcelableBean job, String name, String phone, String verificationCode, String invitationCode) {
        Intent intent = new Intent(context, SettingPasswordActivity.class);
        intent.putExtra("company", company);
        intent.putExtra("job", job);
        intent.putExtra("name", name);
        intent.putExtra("phone", phone);
        intent.putExtra("verification_code", verificationCode);
        intent.putExtra("invitation_code", invitationCode);
        context.startActivity(intent);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_setting_password;
    }

    @Override
    protected void initialize() {
        // getStringExtra and getParcelableExtra return null for a missing key, and that value is
        // stored as is.
        Intent intent = getIntent();
        mCompany = intent.getStringExtra("company");
        mJob = intent.getParcelableExtra("job");
        mName = intent.getStringExtra("name");
        mPhone = intent.getStringExtra("phone");
        mVerificationCode = intent.getStringExtra("verification_code");
        mInvitationCode = intent.getStringExtra("invitation_code");
    }


    @OnClick({R.id.iv_back, R.id.tv_finish})
    public void onFinishClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_finish:
                // The checks run as first password, second password, then equality. For example,
                // "abc"/"abd" passes both empty checks and stops at the mismatch message.
                if (mPassword1Et.length() == 0) {
                    ToastUtil.s(getString(R.string.input_new_password));
                } else if (mPassword2Et.length() == 0) {
                    ToastUtil.s(getString(R.string.input_password_again));
                } else if (!mPassword1Et.getText().toString().equals(mPassword2Et.getText().toString())) {
                    ToastUtil.s(getString(R.string.confirm_same_password));
                } else {
                    // Only the job's dictionary value is sent, and 1 is a fixed accountType
                    // argument.
                    getPresenter().register(mCompany, mJob.getDictValue(), mName, mPhone, mVerificationCode, 1, mInvitationCode, mPassword1Et.getText().toString(), mPassword2Et.getText().toString());
                }
                break;
        }
    }


    /**
     * Finishing after opening login keeps back navigation from returning here.
     */
    @Override
    public void regitserSuccess() {
        ToastUtil.s(getString(R.string.register_success));
        LoginActivity.start(this);
        finish();
    }

    @Override
    public void registerFailed(String message) {
        ToastUtil.s(message);
    }


}
