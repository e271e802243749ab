package com.telbetix.yichen.ui.mine.setup.shareapp;

import com.softgarden.baselibrary.base.BasePresenter;

/**
 * The QR code URL is fixed here.
 */
public class ShareAppPresenter extends BasePresenter implements ShareAppContract.Presenter {

    /**
     * Success is delivered synchronously and no request is made, so the failure path is not
     * reached from this presenter.
     */
    @Override
    public void getAppQRCode() {
        ((ShareAppActivity) mView).getAppQRCodeSuccess("http://files.example/apks/app-v1.0.0-20200812-release.apk");
    }
}
