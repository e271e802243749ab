/*
 * Base subscriber for network requests that maps stream signals onto simpler hooks (onStart,
 * onSuccess, onFailed, onFinish), and subclasses must supply onFailed. Errors are sorted by type
 * into a string code and a localized message read from the current activity's resources. A server
 * error whose message equals the token-error string logs the user out, opens the login screen with
 * the back stack cleared and posts a LoginEvent, and in that case it does not call onFailed.
 */
package com.telbetix.yichen.api;

import android.app.Activity;

import com.google.gson.JsonParseException;
import com.telbetix.yichen.R;
import com.telbetix.yichen.event.LoginEvent;
import com.telbetix.yichen.ui.auth.login.LoginActivity;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.network.ApiException;
import com.softgarden.baselibrary.network.Callback;
import com.softgarden.baselibrary.network.RxJava2NullException;
import com.softgarden.baselibrary.utils.ActivityManager;

import io.reactivex.disposables.Disposable;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import org.simple.eventbus.EventBus;

public abstract class YiChenRxCallback<T> implements Callback<T> {

    /**
     * 服务器异常
     */
    public static final String CODE_SERVER_ERROR = "-1";
    /**
     * 网络异常（连接错误）
     */
    public static final String CODE_NETWORK_ERROR = "-2";
    /**
     * 操作异常（比如JSON解析异常、程序BUG等）
     */
    public static final String CODE_OPERATION_ERROR = "-3";
    /**
     * 未登录异常(token无效等)
     */
    public static final String CODE_LOGIN_ERROR = "-4";
    private IBaseDisplay mView;

    @Override
    public void onSubscribe(Disposable d) {
        onStart();
    }

    @Override
    public void onNext(T t) {
        // onFinish runs once, from onComplete or onError.
        onSuccess(t);
    }

    @Override
    public void onError(Throwable e) {
        // An empty payload from the transformer counts as success, so onSuccess implementations
        // must accept null.
        if (e instanceof RxJava2NullException) {
            onSuccess(null);
        } else if (e instanceof ApiException) {
            onApiException((ApiException) e);
        } else if (e instanceof ConnectException) {
            // Each connection-level failure uses code -2 with its own string, and the text comes
            // from whichever activity ActivityManager reports as current.
            onFailed(CODE_NETWORK_ERROR, ActivityManager.getInstance().getCurrent().getString(R.string.network_connection_failed));
        } else if (e instanceof UnknownHostException) {
            onFailed(CODE_NETWORK_ERROR, ActivityManager.getInstance().getCurrent().getString(R.string.network_request_failed));
        } else if (e instanceof SocketTimeoutException) {
            onFailed(CODE_NETWORK_ERROR, ActivityManager.getInstance().getCurrent().getString(R.string.network_connection_timeout));
        } else if (e instanceof JsonParseException) {
            onFailed(CODE_OPERATION_ERROR, ActivityManager.getInstance().getCurrent().getString(R.string.json_failed));
        } else {
            // Every other exception, including unexpected runtime errors, gets code -3 and its raw
            // message, which may be null.
            onFailed(CODE_OPERATION_ERROR, e.getMessage());
        }
        // On error onFinish comes here after the failure hook, and on success it comes from
        // onComplete, so it runs once per terminated stream.
        onFinish();
    }

    @Override
    public void onApiException(ApiException e) {
        Activity activity = ActivityManager.getInstance().getCurrent();
        // If there is no current activity the token check is skipped and the error is reported as
        // a plain server failure with code -1.
        if (activity != null && activity.getString(R.string.token_error).equals(e.getMessage())) {
            UserUtil.logout(activity);
            LoginActivity.startAndClear(activity, activity.getString(R.string.please_login));
            EventBus.getDefault().post(new LoginEvent());
        } else {
            onFailed(CODE_SERVER_ERROR, e.getMessage());
        }
    }

    @Override
    public void onComplete() {
        onFinish();
    }

    @Override
    public void onStart() {
    }

    /**
     * 请求失败时回调错误码和错误信息
     */
    public abstract void onFailed(String code, String failedMsg);

    @Override
    public void onFinish() {
    }
}
