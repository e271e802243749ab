/*
 * Issues the three email-change requests and forwards each result to the activity. Every request
 * goes through a YiChenNetworkTransformer built with the current view and is answered through a
 * YiChenRxCallback. Its onSuccess and onFailed call the matching Display method on mView, cast to
 * AlterEmailActivity. A successful change also stores the new address through UserUtil before the
 * activity is told.
 */
package com.telbetix.yichen.ui.mine.setup.alteremail;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * 修改邮箱-Presenter
 */
public class AlterEmailPresenter extends BasePresenter implements AlterEmailContract.Presenter {

    @Override
    public void getVerificationCode(String email) {
        // The value 2 is passed unchanged here and in the code check below, so both calls use the
        // same value.
        RetrofitClient.getAuthService().getEmailCode(email, 2)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ((AlterEmailActivity) mView).getVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String error) {
                        ((AlterEmailActivity) mView).getVerificationCodeFailed(error);
                    }
                });
    }

    @Override
    public void checkVerificationCode(String email,String code) {
        // The check sends the signed-in user's id together with the address and code.
        RetrofitClient.getAuthService().checkEmailCode(UserUtil.getUserId(), email, code, 2)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ((AlterEmailActivity) mView).checkVerificationCodeSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String error) {
                        ((AlterEmailActivity) mView).checkVerificationCodeFailed(error);
                    }
                });
    }

    @Override
    public void alterEmail(final String email, String code) {
        RetrofitClient.getMineService().alterEmail(email,code)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // The address is saved before alterEmailSuccess, so it is already stored
                        // by the time the activity sets RESULT_OK and finishes.
                        UserUtil.saveUserEmaiil(email);
                        ((AlterEmailActivity) mView).alterEmailSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String error) {
                        ((AlterEmailActivity) mView).alterEmailFailed(error);
                    }
                });
    }
}
