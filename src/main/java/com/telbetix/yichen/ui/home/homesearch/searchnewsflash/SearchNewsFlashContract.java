/*
 * Pairs the news flash search view and presenter: the presenter takes only a keyword, with no
 * page, and answers with a result list or a failure title and message.
 */
package com.telbetix.yichen.ui.home.homesearch.searchnewsflash;

import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SearchNewsFlashContract {

    interface Display extends IBaseDisplay {
        void searchNewsFlashSuccess(List<NewsFlashBean> list);

        void searchNewsFlashFailed(String title, String message);
    }

    interface Presenter extends IBasePresenter {
        void searchNewsFlash(String keyword);
    }
}
