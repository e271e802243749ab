/*
 * Fetches one page of products from the category service and hands the outcome back to the view.
 * The request passes through a YiChenNetworkTransformer built with the current view before it is
 * subscribed. Results arrive through YiChenRxCallback as onSuccess or onFailed.
 */
package com.telbetix.yichen.ui.category.productlist;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class ProductListPresenter extends BasePresenter implements ProductListContract.Presenter {
    @Override
    public void getProduct(Long categoryId, String sort, String ranking, String brand, String filter, int pageNumber, int pageSize) {
        // mView is cast to ProductListActivity instead of being used through the Display
        // interface, so this presenter only works when attached to that activity; any other view
        // causes a ClassCastException when a result arrives.
        RetrofitClient.getCategoryService().getProducts(categoryId, sort, ranking, brand, filter, pageNumber, pageSize)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ProductListBean>() {
                    @Override
                    public void onFailed(String msgCode, String msg) {
                        ((ProductListActivity) mView).getProductFailed(msgCode, msg);
                    }

                    @Override
                    public void onSuccess(ProductListBean response) {
                        ((ProductListActivity) mView).getProductSuccess(response);
                    }
                });
    }
}
