/*
 * Adds logout to the update presenter it extends. It calls the mine service's logout endpoint
 * through a transformer built from the view and reports the outcome to the activity.
 */
package com.telbetix.yichen.ui.mine.setup.setup;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.update.UpdatePresenter;

public class SetUpPresenter extends UpdatePresenter implements SetUpContract.Presenter {

    @Override
    public void logout() {
        // mView is cast to SetUpActivity in both callbacks, so this presenter works only when
        // attached to that activity. The response body is ignored.
        RetrofitClient.getMineService().logout().compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<Object>() {

            @Override
            public void onFailed(String code, String message) {
                ((SetUpActivity) mView).logoutFailed(code, message);
            }

            @Override
            public void onSuccess(Object o) {
                ((SetUpActivity) mView).logoutSuccess();
            }
        });
    }
}
