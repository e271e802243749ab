/*
 * Sends the recovery screen's three requests through the auth service. Each one goes through
 * YiChenNetworkTransformer with the current view and is answered by a YiChenRxCallback that
 * forwards success or failure to the matching Display method. The reset response also updates the
 * chat password before the screen hears of success.
 */
package com.telbetix.yichen.ui.auth.retrievepassword;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.auth.UserBean1;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.softgarden.baselibrary.base.BasePresenter;

public class RetrievePasswordPresenter extends BasePresenter implements RetrievePasswordContract.Presenter {

    @Override
    public void getVerificationCode(String phone) {
        // The fixed value 2 is passed here and again in checkVerificationCode and
        // retrievePassword.
        RetrofitClient.getAuthService().getPhoneCode(phone, 2)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // Every callback casts mView to RetrievePasswordActivity, which ties this
                    // presenter to that screen.
                    @Override
                    public void onSuccess(Object o) {
                        ((RetrievePasswordActivity) mView).getVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((RetrievePasswordActivity) mView).getVerificationCodeFailed(code, message);
                    }
                });
    }

    @Override
    public void checkVerificationCode(String phone, String code) {
        RetrofitClient.getAuthService().checkPhoneCode(phone, code, 2)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((RetrievePasswordActivity) mView).checkVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((RetrievePasswordActivity) mView).checkVerificationCodeFailed(code, message);
                    }
                });

    }

    @Override
    public void retrievePassword(String phone, String code, final String password, String confirmPwd) {
        RetrofitClient.getAuthService().retrievePassword(phone, code, 2, password, confirmPwd)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<UserBean1>() {

                    @Override
                    public void onSuccess(UserBean1 bean) {
                        // The response id and the new password update the chat side first. If this
                        // call throws, retrievePasswordSuccess is not reached.
                        ChatUtils.alterPassword(String.valueOf(bean.getId()), password);
                        ((RetrievePasswordActivity) mView).retrievePasswordSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((RetrievePasswordActivity) mView).retrievePasswordFailed(code, message);
                    }
                });
    }
}
