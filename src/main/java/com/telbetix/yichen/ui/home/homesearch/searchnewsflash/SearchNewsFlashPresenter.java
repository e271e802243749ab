/*
 * Runs the news flash keyword search through the home service and passes the result back to the
 * view. The view is cast to SearchNewsFlashFragment, so this presenter works only when that
 * fragment is attached.
 */
package com.telbetix.yichen.ui.home.homesearch.searchnewsflash;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SearchNewsFlashPresenter extends BasePresenter implements SearchNewsFlashContract.Presenter {

    @Override
    public void searchNewsFlash(String keyword) {
        // The request goes through YiChenNetworkTransformer, built with the view, and
        // YiChenRxCallback then splits the outcome into onFailed and onSuccess.
        RetrofitClient.getHomeService()
                .searchNewsFlash(keyword)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<NewsFlashBean>>() {
                    @Override
                    public void onFailed(String title, String message) {
                        ((SearchNewsFlashFragment) mView).searchNewsFlashFailed(title, message);
                    }

                    @Override
                    public void onSuccess(List<NewsFlashBean> list) {
                        ((SearchNewsFlashFragment) mView).searchNewsFlashSuccess(list);
                    }
                });
    }
}
