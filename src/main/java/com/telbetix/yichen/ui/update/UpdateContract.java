/*
 * Defines the update-check contract: the presenter's checkUpdate runs the request and answers the
 * display through either its success callback with the update info or its failure callback with a
 * code and message.
 */
package com.telbetix.yichen.ui.update;

import com.telbetix.yichen.bean.update.UpdateInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface UpdateContract {

    interface Display extends IBaseDisplay {

        void onCheckUpdateSuccess(UpdateInfoBean updateInfoBean);

        void onCheckUpdateFailed(String code, String msg);
    }


    interface Presenter extends IBasePresenter {

        void checkUpdate();
    }
}
