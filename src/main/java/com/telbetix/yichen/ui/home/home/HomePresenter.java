package com.telbetix.yichen.ui.home.home;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.HomeProductBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class HomePresenter extends BasePresenter implements HomeContract.Presenter {

    @Override
    public void getBanner() {
        RetrofitClient.getHomeService()
                .getBanner()
                .compose(new YiChenNetworkTransformer<List<BannerBean>>(mView))
                .subscribe(new YiChenRxCallback<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> bannerBeans) {
                        ((HomeFragment) mView).getBannerSuccess(bannerBeans);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });

    }

    @Override
    public void getNewsFlash() {
        RetrofitClient.getNewsFlashService()
                .getNewsFlash(1, 5)
                .compose(new YiChenNetworkTransformer<NewsFlashListBean>(mView))
                .subscribe(new YiChenRxCallback<NewsFlashListBean>() {
                    @Override
                    public void onSuccess(NewsFlashListBean newsFlashList) {
                        ((HomeFragment) mView).getNewsFlashSuccess(newsFlashList);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });

    }

    @Override
    public void getProducts() {
        RetrofitClient.getHomeService()
                .getHomeProducts()
                .compose(new YiChenNetworkTransformer<List<HomeProductBean>>(mView))
                .subscribe(new YiChenRxCallback<List<HomeProductBean>>() {
                    @Override
                    public void onSuccess(List<HomeProductBean> homeProductBeans) {
                        ((HomeFragment) mView).getProductsSuccess(homeProductBeans);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });
    }

    @Override
    public void isMessageUnRead() {
        RetrofitClient.getHomeService()
                .isMessageRead()
                .compose(new YiChenNetworkTransformer<Boolean>(mView, false))
                .subscribe(new YiChenRxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isRead) {
                        ((HomeFragment) mView).isMessageUnRead(isRead);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {

                    }
                });
    }
}
