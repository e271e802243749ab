/*
 * Contract for the news flash list. The presenter loads a banner list and pages of news. The view
 * receives banner results, page results, or a page failure with a code and message; there is no
 * banner failure callback.
 */
package com.telbetix.yichen.ui.newsflash.newsflash;

import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface NewsFlashContract {

    interface Display extends IBaseDisplay {

        void getBannerSuccess(List<BannerBean> bannerBean);

        void getNewsFlashSuccess(NewsFlashListBean listBean);

        void getNewsFlashFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void getBanner();

        void getNewsFlash(int page, int pageCount);
    }
}
