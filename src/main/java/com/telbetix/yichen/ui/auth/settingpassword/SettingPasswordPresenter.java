/*
 * Submits registration through the auth service, with YiChenNetworkTransformer bound to the view.
 * On success it registers a chat account for the returned uid and then notifies the screen. On
 * failure it forwards only the message.
 */
package com.telbetix.yichen.ui.auth.settingpassword;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.softgarden.baselibrary.base.BasePresenter;

public class SettingPasswordPresenter extends BasePresenter implements SettingPasswordContract.Presenter {

    @Override
    public void register(String company, String job, String name, String phone, String verificationCode, int accountType, String invitationCode, final String password, final String confirmPwd) {
        RetrofitClient.getAuthService().register(company, job, name, phone, verificationCode, accountType, invitationCode, password, confirmPwd)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<UserBean>() {
                    // The cast ties this presenter to SettingPasswordActivity as its view.
                    @Override
                    public void onSuccess(UserBean bean) {
                        ChatUtils.register(String.valueOf(bean.getUid()), confirmPwd);
                        ((SettingPasswordActivity) mView).regitserSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((SettingPasswordActivity) mView).registerFailed(message);
                    }
                });
    }
}
