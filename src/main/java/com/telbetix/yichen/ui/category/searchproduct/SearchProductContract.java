/*
 * Declares the presenter and view pair for keyword product search: the presenter takes a title and
 * a page position, and the view receives either the page of results or a message code and message.
 */
package com.telbetix.yichen.ui.category.searchproduct;

import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface SearchProductContract {
    interface Presenter extends IBasePresenter {
        //搜索商品列表
        void searchProduct(String title, int pageNumber, int pageSize);
    }

    interface Display extends IBaseDisplay {
        //获取搜索商品列表成功
        void searchProductSuccess(ProductListBean productList);

        //获取搜索商品列表失败
        void searchProductFailed(String msgCode, String msg);
    }
}
