/*
 * Sends the keyword to the home service's search through RxJava and routes the outcome to
 * SearchNewsFlashActivity's success or failure callback. mView is cast to that activity, so this
 * presenter must be attached to it. Unlike the detail presenter, it passes true to
 * YiChenNetworkTransformer.
 */
package com.telbetix.yichen.ui.newsflash.searchnewsflash;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SearchNewsFlashPresenter extends BasePresenter implements SearchNewsFlashContract.Presenter {
    @Override
    public void searchNewsFlash(String keyword) {
        // The keyword is sent as given; the activity filters out null and empty keywords before
        // calling.
        RetrofitClient.getHomeService().searchNewsFlash(keyword)
                .compose(new YiChenNetworkTransformer<>(mView, true))
                .subscribe(new YiChenRxCallback<List<NewsFlashBean>>() {
                    @Override
                    public void onSuccess(List<NewsFlashBean> data) {
                        ((SearchNewsFlashActivity) mView).searchNewsFlashSuccess(data);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((SearchNewsFlashActivity) mView).searchNewsFlashFailed(errorCode, errorMsg);
                    }
                });
    }
}
