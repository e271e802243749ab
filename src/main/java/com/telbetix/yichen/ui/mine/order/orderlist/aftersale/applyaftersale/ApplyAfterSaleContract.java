/*
 * Declares how picked credential images are uploaded. The presenter turns the local files into an
 * upload request, and the display gets back either the uploaded images as LocalMedia entries or an
 * error code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersale;

import com.luck.picture.lib.entity.LocalMedia;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface ApplyAfterSaleContract {

    interface Presenter extends IBasePresenter{

        void uploadCredentials(List<LocalMedia> lists);
    }

    interface Display extends IBaseDisplay{

        /**
         * The entries in this list carry the returned remote url as their path, not a local file.
         */
        void uploadCredentialsSuccess(List<LocalMedia> lists);

        void uploadCredentialsFailed(String code, String msg);

    }
}
