/*
 * Pairs the notice detail screen's two result callbacks with its single presenter request.
 */
package com.telbetix.yichen.ui.home.infocenter.noticedetails;

import com.telbetix.yichen.bean.home.NoticeDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface NoticeDetailsContract {

    interface Display extends IBaseDisplay {
        void getNoticeDetailsSuccess(NoticeDetailsBean bean);

        /**
         * The failure callback receives the code and message taken from the failed request.
         */
        void getMoticeDetailsFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getNoticeDetails(Long id);
    }
}
