/*
 * Declares the search screen's single presenter call and the success and failure callbacks the
 * display gets in return. The activity treats a null list the same as an empty one.
 */
package com.telbetix.yichen.ui.newsflash.searchnewsflash;

import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SearchNewsFlashContract {
    interface Presenter extends IBasePresenter {
        void searchNewsFlash(String keyword);
    }

    interface Display extends IBaseDisplay {
        void searchNewsFlashSuccess(List<NewsFlashBean> data);//获取新闻资讯数据成功

        void searchNewsFlashFailed(String errorCode, String errorMsg);//获取新闻资讯数据失败
    }
}
