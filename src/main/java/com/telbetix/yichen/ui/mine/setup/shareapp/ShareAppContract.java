/*
 * Pairs the share screen's two results, a QR code string or an error code and message, with the
 * presenter's single fetch request.
 */
package com.telbetix.yichen.ui.mine.setup.shareapp;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ShareAppContract {

    interface Display extends IBaseDisplay {

        void getAppQRCodeSuccess(String url);

        void getAppQRCodeFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void getAppQRCode();
    }
}
