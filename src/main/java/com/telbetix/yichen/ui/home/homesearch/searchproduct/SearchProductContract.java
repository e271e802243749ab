/*
 * Pairs the product search view and presenter: the presenter takes a keyword, a page number and a
 * page size, and answers with one page of results or a failure title and message.
 */
package com.telbetix.yichen.ui.home.homesearch.searchproduct;

import com.telbetix.yichen.bean.home.ProductListBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface SearchProductContract {

    interface Display extends IBaseDisplay {
        void searchProductSuccess(ProductListBean bean);

        void searchProductFailed(String title, String message);
    }

    interface Presenter extends IBasePresenter {
        void searchProduct(String keyword, int page, int pageCount);
    }
}
