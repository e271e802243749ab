/*
 * Sends the phone and password to the auth service's login call, composed with
 * YiChenNetworkTransformer bound to the view, and reports the outcome back to the screen. mView is
 * cast to LoginActivity in both callbacks, so this presenter serves only that screen.
 */
package com.telbetix.yichen.ui.auth.login;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.softgarden.baselibrary.base.BasePresenter;

public class LoginPresenter extends BasePresenter implements LoginContract.Presenter {

    @Override
    public void login(String phone, String password) {
        RetrofitClient.getAuthService().login(phone, password)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<UserBean>() {

                    @Override
                    public void onSuccess(UserBean data) {
                        // Logs into chat with the uid turned into a string and the same password
                        // before the screen is told, so the chat login starts before LoginActivity
                        // routes away and finishes.
                        ChatUtils.login(String.valueOf(data.getUid()), password);
                        ((LoginActivity) mView).loginSuccess(data);
                    }

                    // Only the message reaches the screen; errorCode is dropped.
                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((LoginActivity) mView).loginFailed(message);
                    }

                });
    }

}
