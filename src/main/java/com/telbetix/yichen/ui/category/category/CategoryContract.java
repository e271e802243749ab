/*
 * Pairs the category screen's presenter, which only starts the category request, with the display
 * callbacks it answers through: one takes the loaded list, the other takes two failure strings.
 */
package com.telbetix.yichen.ui.category.category;

import com.telbetix.yichen.bean.category.CategoryBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface CategoryContract {

    interface Presenter extends IBasePresenter {

        void getCategory();
    }

    interface Display extends IBaseDisplay {

        void getCategorySuccess(List<CategoryBean> categoryBeanList);

        void getCategoryFailed(String message, String toastMessage);
    }
}
