/*
 * Runs the two network requests of the detail screen through RxJava and hands each outcome back to
 * the view. mView is cast to NewsFlashDetailsActivity, so this presenter works only when attached
 * to that activity. Both requests pass mView and false to YiChenNetworkTransformer.
 */
package com.telbetix.yichen.ui.newsflash.newsflashdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class NewsFlashDetailsPresenter extends BasePresenter implements NewsFlashDetailsContract.Presenter {
    @Override
    public void identificationReaded(Long id) {
        // The outcome goes to identificationReadedFailed on failure or to
        // identificationReadedSuccess with the loaded bean.
        RetrofitClient.getNewsFlashService().identificationReaded(id)
                .compose(new YiChenNetworkTransformer<>(mView, false))
                .subscribe(new YiChenRxCallback<NewsFlashBean>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((NewsFlashDetailsActivity) mView).identificationReadedFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(NewsFlashBean data) {
                        ((NewsFlashDetailsActivity) mView).identificationReadedSuccess(data);
                    }
                });
    }

    @Override
    public void getShareLink(Long id) {
        // The first and last arguments are constants here, so only the id varies between calls;
        // the resulting link string goes to getShareLinkSuccess.
        RetrofitClient.getMineService().getShareLink("2", id, "")
                .compose(new YiChenNetworkTransformer<>(mView, false))
                .subscribe(new YiChenRxCallback<String>() {
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((NewsFlashDetailsActivity) mView).getShareLinkFailed(errorCode, errorMsg);
                    }

                    @Override
                    public void onSuccess(String data) {
                        ((NewsFlashDetailsActivity) mView).getShareLinkSuccess(data);
                    }
                });
    }
}
