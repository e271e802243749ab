/*
 * Runs the account settings screen: it shows the stored phone, email, cache size and version name,
 * and sends each tapped row to another screen or action. Phone and email edits are started for a
 * result, and onActivityResult refreshes the matching label from UserUtil when the child returns
 * RESULT_OK. Update checks and logout go through SetUpPresenter, which answers through the update
 * callbacks and through logoutSuccess or logoutFailed. A progress dialog is shown before an update
 * check and hidden in both of its callbacks.
 */
package com.telbetix.yichen.ui.mine.setup.setup;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.AppCompatTextView;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.BuildConfig;
import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.update.UpdateInfoBean;
import com.telbetix.yichen.ui.auth.bindemail.BindEmailActivity;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.ui.common.ConfirmDialog;
import com.telbetix.yichen.ui.common.UpdateDialog;
import com.telbetix.yichen.ui.common.richtext.RichTextActivity;
import com.telbetix.yichen.ui.mine.setup.AboutUsActivity;
import com.telbetix.yichen.ui.mine.setup.CommonSetUpActivity;
import com.telbetix.yichen.ui.mine.setup.alteremail.AlterEmailActivity;
import com.telbetix.yichen.ui.mine.setup.alterpassword.AlterPasswordActivity;
import com.telbetix.yichen.ui.mine.setup.alterphone.AlterPhoneActivity;
import com.telbetix.yichen.ui.mine.setup.feedback.FeedbackActivity;
import com.telbetix.yichen.ui.mine.setup.shareapp.ShareAppActivity;
import com.telbetix.yichen.ui.update.UpdateContract;
import com.telbetix.yichen.utils.CacheUtil;
import com.telbetix.yichen.utils.HawkUtil;
import com.telbetix.yichen.utils.SPManager;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.utils.AppUtil;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;

/**
 * Implements both display interfaces so that one presenter, which extends UpdatePresenter, can
 * report update results and logout results to this screen.
 */
public class SetUpActivity extends AppBaseActivity<SetUpPresenter> implements SetUpContract.Display, UpdateContract.Display {
    @BindView(R.id.tv_phone)
    AppCompatTextView mPhoneTv;
    @BindView(R.id.tv_email)
    AppCompatTextView mEmailTv;
    @BindView(R.id.tv_cache_size)
    AppCompatTextView mCacheSizeTv;
    @BindView(R.id.tv_version)
    AppCompatTextView mVersionTv;

    /**
     * These request codes tell onActivityResult which child screen has returned. The alter-email
     * and bind-email codes share one refresh branch.
     */
    private final int REQUEST_CODE_ALTER_PHONE = 1;
    private final int REQUEST_CODE_ALTER_EMAIL = 2;
    private final int REQUEST_CODE_BIND_EMAIL = 3;

    /**
     * Started for a result so that the calling fragment receives the RESULT_OK that logoutSuccess
     * sets before this screen finishes.
     */
    public static void start(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(new Intent(fragment.getContext(), SetUpActivity.class), requestCode);
    }

    @Override
    protected void initialize() {
        // When no user bean is returned, the phone and email labels keep whatever text the layout
        // gives them.
        UserBean userBean = SPManager.getUserBean();
        if (userBean != null) {
            mPhoneTv.setText(userBean.getPhone());
            mEmailTv.setText(userBean.getEmail());
        }

        // The cache size is read once here. After a clear, it is replaced by the default size
        // string instead of being measured again.
        mCacheSizeTv.setText(CacheUtil.getInstance().getCacheSize(getContext()));

        // Fills the version name into the format_version string resource.
        mVersionTv.setText(getString(R.string.format_version, AppUtil.getVersionName(this)));
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_set_up;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK triggers a refresh, so a cancelled child leaves the labels as they were.
        // The new values come from UserUtil, not from the returned Intent, which is never read.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case REQUEST_CODE_ALTER_PHONE:
                    mPhoneTv.setText(UserUtil.getUserPhone());
                    break;
                case REQUEST_CODE_ALTER_EMAIL:
                case REQUEST_CODE_BIND_EMAIL:
                    mEmailTv.setText(UserUtil.getUserEmail());
                    break;
            }
        }
    }

    @OnClick({R.id.iv_back, R.id.tv_alter_email, R.id.tv_alter_password, R.id.tv_alter_phone, R.id.tv_share_app, R.id.tv_app_update, R.id.tv_common_set_up, R.id.tv_clear_cache, R.id.tv_feedback, R.id.tv_business_cooperation, R.id.tv_about_us, R.id.tv_logout})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_alter_email://修改邮箱
                // TextUtils.isEmpty is true for both null and "", so a user with no stored email
                // gets the bind flow instead of the alter flow.
                if (TextUtils.isEmpty(UserUtil.getUserEmail())) {//没有绑定邮箱,去绑定
                    BindEmailActivity.start(this, 1, REQUEST_CODE_BIND_EMAIL);
                } else {
                    // Passes the email currently shown, which onActivityResult keeps in step with
                    // UserUtil after each successful change.
                    AlterEmailActivity.start(this, mEmailTv.getText().toString(), REQUEST_CODE_ALTER_EMAIL);
                }
                break;
            case R.id.tv_alter_password://修改密码
                AlterPasswordActivity.start(this);
                break;
            case R.id.tv_alter_phone://修改手机号
                AlterPhoneActivity.start(this, mPhoneTv.getText().toString(), REQUEST_CODE_ALTER_PHONE);
                break;
            case R.id.tv_share_app://分享应用
                ShareAppActivity.start(this);
                break;
            case R.id.tv_app_update://应用更新
                // The dialog must be shown before the call, because onCheckUpdateSuccess and
                // onCheckUpdateFailed both hide it.
                showProgressDialog();
                getPresenter().checkUpdate();
                break;
            case R.id.tv_common_set_up://常用设置
                CommonSetUpActivity.start(this);
                break;
            case R.id.tv_clear_cache://清空缓存
                // An empty size label skips the confirmation entirely, so tapping does nothing.
                if (mCacheSizeTv.length() != 0)//缓存大小有显示内容时才提示清除
                    ConfirmDialog.newInstance(getString(R.string.clear_cache_hint)).setOnConfirmListener(new ConfirmDialog.OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            // The label is reset and the toast shown only in onEnd, after
                            // clearAllCache reports it has finished. HawkUtil storage is cleared
                            // at that same point.
                            CacheUtil.getInstance().clearAllCache(SetUpActivity.this, new CacheUtil.ClearCacheCallback() {
                                @Override
                                public void onEnd() {
                                    HawkUtil.clear();
                                    mCacheSizeTv.setText(getString(R.string.default_cache_size));
                                    ToastUtil.s(getString(R.string.clear_cache_success));
                                }
                            });
                        }
                    }).show(getSupportFragmentManager());
                break;
            case R.id.tv_feedback://意见反馈
                FeedbackActivity.start(this);
                break;
            case R.id.tv_business_cooperation://商务合作
                RichTextActivity.start(this, getString(R.string.business_cooperation), "swhz");
                break;
            case R.id.tv_about_us://关于我们
                AboutUsActivity.start(this);
                break;
            case R.id.tv_logout://退出登录
                // The result arrives later through logoutSuccess or logoutFailed. This handler
                // does not change the screen itself.
                getPresenter().logout();
                break;
        }
    }

    @Override
    public void onCheckUpdateSuccess(final UpdateInfoBean bean) {
        // Hidden first so the dialog goes away on every path. For example, a server version of 12
        // against a VERSION_CODE of 11 opens the update dialog, while 11 against 11 shows the
        // up-to-date toast.
        hideProgressDialog();
        // An update is offered only when bean is non-null and its version exceeds the installed
        // one; otherwise the up-to-date toast shows.
        if (bean != null && bean.getVersion() > BuildConfig.VERSION_CODE) {
            //弹出确认框
            UpdateDialog.newInstance(bean.getContent(), getString(R.string.cancel), bean.isForceUpdate()).setOnConfirmListener(() -> {
                // The download needs storage permission. If it is already granted, the download
                // starts at once; otherwise it is requested, and the download starts only in
                // onSucceed.
                if (RxPermissionsUtil.hasPermission(this, RxPermissionsUtil.STORAGE)) {//拥有权限
                    getPresenter().startDownload(bean);
                } else {//没有权限，去申请
                    RxPermissionsUtil.check(this, RxPermissionsUtil.STORAGE, getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {
                        @Override
                        public void onSucceed() {
                            getPresenter().startDownload(bean);
                        }

                        @Override
                        public void onFailed() {
                            // A denied request only shows a toast; the update dialog's confirm
                            // action is not retried.
                            ToastUtil.s(getString(R.string.get_strange_permission_fail));
                        }
                    });
                }
            }).show(getSupportFragmentManager());
        } else {
            ToastUtil.l(getString(R.string.update_latest));
        }
    }

    @Override
    public void onCheckUpdateFailed(String code, String message) {
        // Shows the failure message from the presenter as it is; the progress dialog is closed
        // first.
        hideProgressDialog();
        ToastUtil.l(message);
    }

    @Override
    public void logoutSuccess() {
        // Local login data is cleared before LoginActivity is started, the result is set before
        // finish so the caller sees RESULT_OK, and the back stack is cleared by startAndClear.
        UserUtil.logout(this);
        setResult(Activity.RESULT_OK);
        LoginActivity.startAndClear(this, null);
        finish();
    }

    @Override
    public void logoutFailed(String code, String message) {
        // On failure the user stays signed in on this screen, and only the message is shown.
        ToastUtil.s(message);
    }

}
