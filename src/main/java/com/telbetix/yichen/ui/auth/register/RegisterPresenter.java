/*
 * Runs the three sign-up requests through RetrofitClient, each composed with
 * YiChenNetworkTransformer bound to the view and subscribed with a YiChenRxCallback that forwards
 * the result to RegisterActivity. Each callback casts mView to RegisterActivity, so this presenter
 * serves only that screen, and each failure passes on the message and drops errorCode.
 */
package com.telbetix.yichen.ui.auth.register;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

public class RegisterPresenter extends BasePresenter implements RegisterContract.Presenter {

    @Override
    public void getJob() {
        // Loads dictionary entries of type "position" from the mine service and forwards the list
        // unchanged, even when null or empty; RegisterActivity decides what to do with it.
        RetrofitClient.getMineService().getDictByType1("position")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<DictParcelableBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictParcelableBean> data) {
                        ((RegisterActivity) mView).getJobSuccess(data);
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((RegisterActivity) mView).getJobFailed(message);
                    }
                });
    }

    @Override
    public void getVerificationCode(String phone) {
        // The fixed 1 is sent with the phone here and again in checkPhoneCode, so the send and
        // check calls use the same value.
        RetrofitClient.getAuthService().getPhoneCode(phone, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ((RegisterActivity) mView).getVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((RegisterActivity) mView).getVerificationCodeFailed(message);
                    }
                });
    }

    @Override
    public void checkVerificationCode(String phone, String verificationCode) {
        RetrofitClient.getAuthService().checkPhoneCode(phone, verificationCode, 1)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The response body is ignored; success alone lets the screen move on to
                    // setting a password.
                    @Override
                    public void onSuccess(Object data) {
                        ((RegisterActivity) mView).checkVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((RegisterActivity) mView).checkVerificationCodeFailed(message);
                    }
                });
    }
}
