/*
 * Sends the password change to the server. On success it first updates the chat password through
 * ChatUtils, using the user id as a string, and then tells the activity. Failures pass both the
 * error code and message to the activity.
 */
package com.telbetix.yichen.ui.mine.setup.alterpassword;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.telbetix.yichen.utils.UserUtil;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * 修改密码-Presenter
 */
public class AlterPasswordPresenter extends BasePresenter implements AlterPasswordContract.Presenter {

    @Override
    public void alterPassword(final String oldPassword, final String newPassword, String confirmPassword) {
        RetrofitClient.getMineService().alterPassword(oldPassword, newPassword, confirmPassword)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        // newPassword is final so this callback can use it. The chat update runs
                        // before alterPasswordSuccess logs the user out.
                        ChatUtils.alterPassword(String.valueOf(UserUtil.getUserId()),newPassword);
                        ((AlterPasswordActivity) mView).alterPasswordSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String error) {
                        ((AlterPasswordActivity) mView).alterPasswordFailed(errorCode,error);
                    }
                });
    }
}
