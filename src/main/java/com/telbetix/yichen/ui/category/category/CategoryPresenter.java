/*
 * Fetches the category tree from the category service, applies YiChenNetworkTransformer with the
 * current view, and hands the result to the fragment's success or failure callback.
 */
package com.telbetix.yichen.ui.category.category;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.category.CategoryBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class CategoryPresenter extends BasePresenter implements CategoryContract.Presenter {

    @Override
    public void getCategory() {
        RetrofitClient.getCategoryService().getCategory()
                .compose(new YiChenNetworkTransformer<List<CategoryBean>>(mView))
                .subscribe(new YiChenRxCallback<List<CategoryBean>>() {
                               // mView is cast to CategoryFragment, so this presenter works only
                               // when attached to that fragment; the error code goes in as the
                               // first argument and the message as the second.
                               @Override
                               public void onFailed(String code, String message) {
                                   ((CategoryFragment) mView).getCategoryFailed(code, message);
                               }

                               @Override
                               public void onSuccess(List<CategoryBean> categoryBeanList) {
                                   ((CategoryFragment) mView).getCategorySuccess(categoryBeanList);
                               }
                           }
                );
    }

}
