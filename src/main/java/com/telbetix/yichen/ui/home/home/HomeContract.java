package com.telbetix.yichen.ui.home.home;

import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.HomeProductBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface HomeContract {
    interface Display extends IBaseDisplay {
        void getBannerSuccess(List<BannerBean> bannerBeans);

        void getNewsFlashSuccess(NewsFlashListBean newsFlashList);

        void getProductsSuccess(List<HomeProductBean> homeProductBeans);

        void isMessageUnRead(boolean isRead);
    }

    interface Presenter extends IBasePresenter {

        void getBanner();

        void getNewsFlash();

        void getProducts();

        void isMessageUnRead();
    }
}
