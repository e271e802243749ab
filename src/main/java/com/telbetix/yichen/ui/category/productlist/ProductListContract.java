/*
 * Declares the presenter and view pair for the product list: the view asks for one page of
 * products by category and several string criteria, and the answer comes back through
 * getProductSuccess or getProductFailed.
 */
package com.telbetix.yichen.ui.category.productlist;

import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ProductListContract {
    interface Presenter extends IBasePresenter {
        //获取商品列表
        void getProduct(Long categoryId, String sort, String ranking, String brand, String filter, int pageNumber, int pageSize);
    }

    interface Display extends IBaseDisplay {
        //获取商品列表成功
        void getProductSuccess(ProductListBean productList);

        //获取商品列表失败
        void getProductFailed(String msgCode, String msg);
    }
}
