/*
 * Pairs the splash screen's view callbacks with the presenter requests behind them. getSplash ends
 * in getSplashSuccess or getSplashFailed, and getSplashGuide ends in getSplashGuideSuccess or
 * getSplashGuideFailed.
 */
package com.telbetix.yichen.ui.start;

import com.telbetix.yichen.bean.start.SplashGuideBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface SplashContract {

    interface Display extends IBaseDisplay {
        void getSplashSuccess(SplashGuideBean splash);

        void getSplashFailed(String errorCode, String msg);

        void getSplashGuideSuccess(SplashGuideBean bean, ArrayList<SplashGuideBean> beans);

        void getSplashGuideFailed(String errorCode, String msg);
    }

    interface Presenter extends IBasePresenter {
        void getSplash();

        void getSplashGuide();
    }
}
