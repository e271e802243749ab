/*
 * Fetches the app QR code from the mine service and reports it to the view. The request passes
 * through YiChenNetworkTransformer together with the view. Each outcome is delivered by casting
 * mView to ShareAppActivity, so this presenter must be attached to that activity.
 */
package com.telbetix.yichen.ui.mine.setup.shareapp;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * The QR code URL comes from the server.
 */
public class ShareAppPresenter extends BasePresenter implements ShareAppContract.Presenter {

    @Override
    public void getAppQRCode() {
        RetrofitClient.getMineService().getAppQRCode()
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<String>() {
                    @Override
                    public void onSuccess(String url) {
                        ((ShareAppActivity) mView).getAppQRCodeSuccess(url);
                    }

                    // The failure callback passes its code and message through to the activity
                    // unchanged.
                    @Override
                    public void onFailed(String code, String message) {
                        ((ShareAppActivity) mView).getAppQRCodeFailed(code, message);
                    }
                });
    }
}
