/*
 * Runs a product search by title through the home service and forwards the outcome to the view.
 * The call is composed with a YiChenNetworkTransformer for the current view and consumed by
 * YiChenRxCallback, whose onSuccess and onFailed map onto the display's two callbacks.
 */
package com.telbetix.yichen.ui.category.searchproduct;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class SearchProductPresenter extends BasePresenter implements SearchProductContract.Presenter {
    @Override
    public void searchProduct(String title, int pageNumber, int pageSize) {
        // mView is cast to SearchProductActivity, so results only reach a view when this presenter
        // is attached to that activity; any other view fails the cast.
        RetrofitClient.getHomeService().searchProduct(title, pageNumber, pageSize)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ProductListBean>() {
                    @Override
                    public void onFailed(String msgCode, String msg) {
                        ((SearchProductActivity) mView).searchProductFailed(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(ProductListBean response) {
                        ((SearchProductActivity) mView).searchProductSuccess(response);
                    }
                });
    }
}
