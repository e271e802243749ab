/*
 * Pairs each presenter call of the news-flash detail screen with the display callbacks that answer
 * it. identificationReaded is answered by the identificationReaded success or failure pair, and
 * getShareLink by the share-link pair. Each failure callback carries an error code and a message.
 */
package com.telbetix.yichen.ui.newsflash.newsflashdetails;

import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface NewsFlashDetailsContract {
    interface Presenter extends IBasePresenter {
        /**
         * Loads the item for the given id; it is answered by identificationReadedSuccess or
         * identificationReadedFailed.
         */
        void identificationReaded(Long id);

        void getShareLink(Long id);//获取分享链接
    }

    interface Display extends IBaseDisplay {
        void identificationReadedSuccess(NewsFlashBean data);//加载成功

        void identificationReadedFailed(String errorCode, String errorMsg);//加载失败

        void getShareLinkSuccess(String data);//获取分享链接成功

        void getShareLinkFailed(String errorCode, String errorMsg);//获取分享链接失败
    }
}
