/*
 * Loads the banner list and pages of news flashes from the news flash service and hands each
 * result to the view. Both requests pass through YiChenNetworkTransformer with mView. Results are
 * delivered by casting mView to NewsFlashFragment, so this presenter must be attached to that
 * fragment. Banner data goes to getBannerSuccess; news pages go to getNewsFlashSuccess or
 * getNewsFlashFailed.
 */
package com.telbetix.yichen.ui.newsflash.newsflash;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class NewsFlashPresenter extends BasePresenter implements NewsFlashContract.Presenter {

    @Override
    public void getBanner() {
        RetrofitClient.getNewsFlashService().getBanner()
                .compose(new YiChenNetworkTransformer<List<BannerBean>>(mView))
                .subscribe(new YiChenRxCallback<List<BannerBean>>() {
                    @Override
                    public void onSuccess(List<BannerBean> bannerBean) {
                        ((NewsFlashFragment) mView).getBannerSuccess(bannerBean);
                    }

                    @Override
                    public void onFailed(String code, String message) {

                    }
                });
    }

    @Override
    public void getNewsFlash(int page, int pageCount) {
        // page and pageCount are passed to the service as given; the fragment supplies mPage and
        // PAGE_COUNT.
        RetrofitClient.getNewsFlashService().getNewsFlash(page, pageCount)
                .compose(new YiChenNetworkTransformer<NewsFlashListBean>(mView))
                .subscribe(new YiChenRxCallback<NewsFlashListBean>() {
                    // Only the news page request reports failures to the view, so the fragment can
                    // show a failure view or a toast.
                    @Override
                    public void onFailed(String code, String message) {
                        ((NewsFlashFragment) mView).getNewsFlashFailed(code, message);
                    }

                    @Override
                    public void onSuccess(NewsFlashListBean newsFlashBean) {
                        ((NewsFlashFragment) mView).getNewsFlashSuccess(newsFlashBean);
                    }
                });
    }
}
