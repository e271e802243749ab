/*
 * First step of sign-up: collects company, job, name, phone, a verification code and an invitation
 * code, plus consent to two agreements shown as clickable text. Job choices are fetched on the
 * first tap and cached in mJobList, later taps reuse them, and the chosen item is kept in
 * mJobBean. The code countdown starts only after the presenter confirms that a code was sent. Next
 * validates locally, asks the presenter to check the code, and on success passes every field to
 * SettingPasswordActivity.
 */
package com.telbetix.yichen.ui.auth.register;

import android.content.Context;
import android.content.Intent;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.ui.auth.settingpassword.SettingPasswordActivity;
import com.telbetix.yichen.ui.common.TypeDialog;
import com.telbetix.yichen.ui.common.richtext.RichTextActivity;
import com.telbetix.yichen.ui.mine.mymaterial.DictTypeDialog;
import com.telbetix.yichen.utils.SpannableStringUtils;
import com.telbetix.yichen.widget.DrawableEditText;
import com.telbetix.yichen.widget.DrawableTextView;
import com.telbetix.yichen.widget.TimerTextView;
import com.softgarden.baselibrary.utils.ToastUtil;

import java.util.ArrayList;

public class RegisterActivity extends AppBaseActivity<RegisterPresenter> implements RegisterContract.Display {

    @BindView(R.id.et_company) DrawableEditText mCompanyEt;
    @BindView(R.id.tv_job) DrawableTextView mJobTv;
    @BindView(R.id.et_name) DrawableEditText mNameEt;
    @BindView(R.id.et_phone) DrawableEditText mPhoneEt;
    @BindView(R.id.timer_text_view) TimerTextView mTimerTextView;
    @BindView(R.id.et_verification_code) DrawableEditText mVerificationCodeEt;
    @BindView(R.id.et_invitation_code) DrawableEditText mInvitationCodeEt;
    @BindView(R.id.tv_read_agress) CheckBox mCheckBox;

    /**
     * Stays null until a non-empty list arrives; a null or empty response leaves it null, so the
     * next tap fetches again.
     */
    private ArrayList<DictParcelableBean> mJobList;
    /**
     * Set only by the dialog's confirm and passed on unchanged to SettingPasswordActivity.
     */
    private DictParcelableBean mJobBean;

    public static void start(Context context) {
        context.startActivity(new Intent(context, RegisterActivity.class));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_register;
    }

    @Override
    protected void initialize() {

        // LinkMovementMethod is what lets the ClickableSpans below receive taps inside the
        // checkbox label.
        mCheckBox.setMovementMethod(LinkMovementMethod.getInstance());

        // The label joins four strings; the second and fourth are colored as links, and each link
        // opens RichTextActivity with its title and a fixed key.
        mCheckBox.setText(SpannableStringUtils.getBuilder("").append(getString(R.string.read_and_agress_1))
                .setForegroundColor(getResources().getColor(R.color.color333333))
                .append(getString(R.string.read_and_agress_2))
                .setForegroundColor(getResources().getColor(R.color.color5F58FC))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RichTextActivity.start(RegisterActivity.this, getString(R.string.user_protocol), "yhxy");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        // The underline is turned off, so the links stand out only by color.
                        ds.setUnderlineText(false);
                    }
                })
                .append(getString(R.string.read_and_agress_3))
                .setForegroundColor(getResources().getColor(R.color.color333333))
                .append(getString(R.string.read_and_agress_4))
                .setForegroundColor(getResources().getColor(R.color.color5F58FC))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void onClick(View widget) {
                        RichTextActivity.start(RegisterActivity.this, getString(R.string.privacy_policy), "yszc");
                    }

                    @Override
                    public void updateDrawState(TextPaint ds) {
                        ds.setUnderlineText(false);
                    }
                })
                .create());
    }

    @OnClick({R.id.iv_back, R.id.tv_job, R.id.timer_text_view, R.id.tv_next})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_job:
                // The first tap sends a request and the dialog opens from getJobSuccess; later
                // taps show the cached list without a request.
                if (mJobList == null) {
                    getPresenter().getJob();
                } else {
                    showJobTypeDialog();
                }
                break;
            case R.id.timer_text_view:
                // Only the presence of a phone number is checked before a code is requested.
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_phone));
                    return;
                }
                getPresenter().getVerificationCode(mPhoneEt.getText().toString());
                break;
            case R.id.tv_next:
                // Checks run in this order and stop at the first failure: agreement, company, job,
                // name, phone, code. The invitation code is never required. The job check reads
                // the label, which this class sets only together with mJobBean, so a non-empty
                // label means a job was confirmed.
                if (!mCheckBox.isChecked()) {
                    ToastUtil.s(getString(R.string.read_and_agress_consent_agreement));
                    return;
                }
                if (mCompanyEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_company_name));
                    return;
                }
                if (mJobTv.length() == 0) {
                    ToastUtil.s(getString(R.string.select_job));
                    return;
                }
                if (mNameEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_name));
                    return;
                }
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_phone));
                    return;
                }
                if (mVerificationCodeEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_verification_code));
                    return;
                }
                getPresenter().checkVerificationCode(mPhoneEt.getText().toString(), mVerificationCodeEt.getText().toString());
                break;
        }
    }

    @Override
    public void getJobSuccess(ArrayList<DictParcelableBean> data) {
        // An empty result shows a "no content" message for jobs and leaves mJobList null.
        if (data == null || data.size() == 0) {
            ToastUtil.s(getString(R.string.format_not_content, getString(R.string.job)));
            return;
        }

        mJobList = data;
        showJobTypeDialog();
    }

    /**
     * Each call builds a new dialog from mJobList; confirming replaces both the stored bean and
     * the label.
     */
    public void showJobTypeDialog() {
        DictTypeDialog
                .newInstance(mJobList, getString(R.string.choose_job))
                .setOnConfirmListener(new TypeDialog.OnConfirmListener<DictParcelableBean>() {
                    @Override
                    public void onConfirm(DictParcelableBean result) {
                        mJobBean = result;
                        mJobTv.setText(result.getDictLabel());
                    }
                })
                .show(getSupportFragmentManager());
    }

    @Override
    public void getJobFailed(String errorMsg) {
        ToastUtil.s(errorMsg);
    }

    @Override
    public void getVerificationCodeSuccess() {
        // The binding's unbind nulls mTimerTextView, so this check skips the countdown when the
        // reply arrives after that.
        if (mTimerTextView != null) {
            mTimerTextView.start();
        }
    }

    @Override
    public void getVerificationCodeFailed(String errorMsg) {
        ToastUtil.s(errorMsg);
    }

    @Override
    public void checkVerificationCodeSuccess() {
        // Fields are read again at this point, so edits made while the check was running are the
        // ones passed on; mJobBean is the last confirmed job.
        SettingPasswordActivity.start(
                this,
                mCompanyEt.getText().toString(),
                mJobBean,
                mNameEt.getText().toString(),
                mPhoneEt.getText().toString(),
                mVerificationCodeEt.getText().toString(),
                mInvitationCodeEt.getText().toString());
    }

    @Override
    public void checkVerificationCodeFailed(String errorMsg) {
        ToastUtil.s(errorMsg);
    }

}
