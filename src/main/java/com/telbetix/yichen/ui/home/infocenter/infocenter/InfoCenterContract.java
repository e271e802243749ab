/*
 * Declares the two sides of the message-list screen. The presenter fetches one page of messages by
 * page number and size, and the display receives the page or an error code with a message.
 */
package com.telbetix.yichen.ui.home.infocenter.infocenter;

import com.telbetix.yichen.bean.home.InfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface InfoCenterContract {

    interface Display extends IBaseDisplay {

        void getInfoSuccess(InfoBean result);

        void getInfoFailed(String errorCode, String message);
    }

    interface Presenter extends IBasePresenter {

        void getInfo(int page, int pagesize);
    }
}
