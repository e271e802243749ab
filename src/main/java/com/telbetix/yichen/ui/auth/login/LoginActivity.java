/*
 * Shows a phone-and-password login screen, checks only that both fields are non-empty, and hands
 * them to LoginPresenter, which answers through loginSuccess or loginFailed. On success it records
 * the user with UserUtil and posts a LoginEvent on the default EventBus. It then sends the user to
 * email binding, to a cleared MainActivity when the account changed, or to a new MainActivity, and
 * finishes itself on every one of these paths. A "hint" extra lets a caller show a message as the
 * screen opens.
 */
package com.telbetix.yichen.ui.auth.login;

import android.content.Context;
import android.content.Intent;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.telbetix.yichen.R;
import com.telbetix.yichen.base.AppBaseActivity;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.event.LoginEvent;
import com.telbetix.yichen.ui.auth.bindemail.BindEmailActivity;
import com.telbetix.yichen.ui.auth.register.RegisterActivity;
import com.telbetix.yichen.ui.auth.retrievepassword.RetrievePasswordActivity;
import com.telbetix.yichen.ui.main.MainActivity;
import com.telbetix.yichen.utils.DateUtil;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.ToastUtil;

import org.simple.eventbus.EventBus;

public class LoginActivity extends AppBaseActivity<LoginPresenter> implements LoginContract.Display {

    @BindView(R.id.iv_password_visiablility) ImageView mPasswordVisiablilityIv;
    @BindView(R.id.et_phone) EditText mPhoneEt;
    @BindView(R.id.et_password) EditText mPasswordEt;

    public static void start(Context context) {
        context.startActivity(new Intent(context, LoginActivity.class));
    }

    /**
     * Starts login as the root of a new task and clears every activity below it; hint travels as
     * an extra that initialize reads back and toasts.
     */
    public static void startAndClear(Context context, String hint) {
        Intent intent = new Intent();
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        intent.putExtra("hint", hint);
        intent.setClass(context, LoginActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_login;
    }

    @Override
    protected void initialize() {
        // start puts no extra, so hint is null there, and a null or empty hint shows nothing.
        String hint = getIntent().getStringExtra("hint");
        if (!TextUtils.isEmpty(hint)) {
            ToastUtil.s(hint);
        }
    }

    @OnClick({R.id.iv_password_visiablility, R.id.tv_login, R.id.tv_forget_password, R.id.tv_register})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_password_visiablility:
                // Switches between raw input type 129 and plain TYPE_CLASS_TEXT and swaps the eye
                // icon to match; any type other than exactly 129 counts as the shown state, so the
                // next tap sets 129 and the closed-eye icon.
                if (mPasswordEt.getInputType() == 129) {
                    mPasswordEt.setInputType(InputType.TYPE_CLASS_TEXT);
                    mPasswordVisiablilityIv.setImageResource(R.drawable.icon_open_eye);
                } else {
                    mPasswordEt.setInputType(129);
                    mPasswordVisiablilityIv.setImageResource(R.drawable.icon_close_eye);
                }
                break;
            case R.id.tv_login:
                // Only emptiness is checked here; the first empty field stops the click before any
                // request, and everything else is left to the server.
                if (mPhoneEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_phone));
                    return;
                }
                if (mPasswordEt.length() == 0) {
                    ToastUtil.s(getString(R.string.input_password));
                    return;
                }
                getPresenter().login(mPhoneEt.getText().toString(), mPasswordEt.getText().toString());
                break;
            case R.id.tv_forget_password:
                RetrievePasswordActivity.start(this);
                break;
            case R.id.tv_register:
                RegisterActivity.start(this);
                break;
        }
    }

    @Override
    public void loginSuccess(UserBean bean) {
        UserUtil.login(bean);

        EventBus.getDefault().post(new LoginEvent());

        // Routing order matters: a missing email wins over everything, then whether a MainActivity
        // is already on the stack. If it is and isSwitchAccount reports a different uid, the stack
        // is cleared and rebuilt; for the same account nothing is started. loginUid is recorded
        // only on the two MainActivity paths, not on the email-binding path.
        if (TextUtils.isEmpty(bean.getEmail())) {
            BindEmailActivity.start(this, 0);
        } else if (ActivityManager.getInstance().isContains(MainActivity.class)) {
            if (UserUtil.isSwitchAccount(bean.getUid())) {
                MainActivity.startAndClear(this);
                UserUtil.loginUid(bean.getUid());
            }
        } else {
            MainActivity.start(this);
            UserUtil.loginUid(bean.getUid());
        }
        // finish runs on every branch, so the login screen never stays under the next one; the
        // greeting toast combines realname with DateUtil.getTimeSlot.
        finish();
        ToastUtil.s(getString(R.string.format_login_success, bean.getRealname(), DateUtil.getTimeSlot()));
    }

    @Override
    public void loginFailed(String errorMsg) {
        // errorMsg is the server callback's message, shown unchanged.
        ToastUtil.s(errorMsg);
    }

}
