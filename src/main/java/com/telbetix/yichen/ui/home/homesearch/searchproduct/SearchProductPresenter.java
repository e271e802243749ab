/*
 * Runs the paged product search through the home service and passes the result back to the view.
 * The view is cast to SearchProductFragment, so this presenter works only when that fragment is
 * attached.
 */
package com.telbetix.yichen.ui.home.homesearch.searchproduct;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class SearchProductPresenter extends BasePresenter implements SearchProductContract.Presenter {

    @Override
    public void searchProduct(String keyword, int page, int pageCount) {
        // The page number and page size are forwarded as given; all paging state lives in the
        // fragment.
        RetrofitClient.getHomeService()
                .searchProduct(keyword, page, pageCount)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ProductListBean>() {
                    @Override
                    public void onFailed(String title, String message) {
                        ((SearchProductFragment) mView).searchProductFailed(title, message);
                    }

                    @Override
                    public void onSuccess(ProductListBean bean) {
                        ((SearchProductFragment) mView).searchProductSuccess(bean);
                    }
                });
    }
}
