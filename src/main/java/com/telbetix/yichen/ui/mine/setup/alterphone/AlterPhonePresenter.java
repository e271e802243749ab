/*
 * Sends the three phone-change requests and reports each result to the view. Every call is
 * composed with YiChenNetworkTransformer bound to mView and subscribed with a YiChenRxCallback.
 * That callback's onSuccess or onFailed calls the matching Display method. The callbacks cast
 * mView to AlterPhoneActivity, so this presenter works only with that activity as its view.
 */
package com.telbetix.yichen.ui.mine.setup.alterphone;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.BasePresenter;

public class AlterPhonePresenter extends BasePresenter implements AlterPhoneContract.Presenter {

    @Override
    public void getVerificationCode(String phone, int type) {
        // Phone and type are passed through unchanged. The reply body is ignored; only success or
        // failure matters.
        RetrofitClient.getAuthService().getPhoneCode(phone, type)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ((AlterPhoneActivity) mView).getVerificationCodeSuccess();
                    }

                    // The error code is dropped; only the message reaches the user.
                    @Override
                    public void onFailed(String code, String message) {
                        ((AlterPhoneActivity) mView).getVerificationCodeFailed(message);
                    }
                });
    }

    @Override
    public void checkVerificationCode(String phone, String code, int type) {
        RetrofitClient.getAuthService().checkPhoneCode(phone, code, type)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ((AlterPhoneActivity) mView).checkVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((AlterPhoneActivity) mView).checkVerificationCodeFailed(message);
                    }
                });
    }

    @Override
    public void alterPhone(final String phone, String code) {
        // The change goes to the mine service, not to the auth service used for the codes.
        RetrofitClient.getMineService().alterPhone(phone, code)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        // The new number is stored locally before the view is told, so it is
                        // already saved when the activity returns RESULT_OK. phone is final so
                        // that this callback can capture it.
                        UserUtil.saveUserPhone(phone);
                        ((AlterPhoneActivity) mView).alterPhoneSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((AlterPhoneActivity) mView).alterPhoneFailed(message);
                    }
                });
    }
}
