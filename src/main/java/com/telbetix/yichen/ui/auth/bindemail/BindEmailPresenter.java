/*
 * Sends the three email requests through the shared auth service and reports each result back to
 * the screen. Every call passes through the project network transformer bound to the current view
 * and then a callback whose onSuccess and onFailed map to the matching Display methods. The error
 * code is dropped and only the message is passed on. The code request and the check both send a
 * fixed value of 1, and the check also sends the stored user id.
 */
package com.telbetix.yichen.ui.auth.bindemail;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.BasePresenter;

public class BindEmailPresenter extends BasePresenter implements BindEmailContract.Presenter {

    /**
     * 获取邮箱验证码
     */
    @Override
    public void getVerificationCode(String email) {
        RetrofitClient.getAuthService().getEmailCode(email, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((BindEmailActivity) mView).getVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((BindEmailActivity) mView).getVerificationCodeFailed(errorMsg);
                    }
                });
    }

    /**
     * 检查邮箱验证码
     */
    @Override
    public void checkVerificationCode(String email, String code) {
        RetrofitClient.getAuthService().checkEmailCode(UserUtil.getUserId(), email, code, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((BindEmailActivity) mView).checkVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((BindEmailActivity) mView).checkVerificationCodeFailed(errorMsg);
                    }
                });
    }

    /**
     * 绑定（修改）邮箱
     */
    @Override
    public void bindEmail(String email, String code) {
        RetrofitClient.getAuthService().bindEmail(email, code)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        // The email is saved locally only after a successful bind, and before the
                        // view callback, which may close the screen.
                        UserUtil.saveUserEmaiil(email);
                        ((BindEmailActivity) mView).bindEmailSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((BindEmailActivity) mView).bindEmailFailed(errorMsg);
                    }
                });
    }
}
