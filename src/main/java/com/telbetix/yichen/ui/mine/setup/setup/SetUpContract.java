/*
 * Declares the logout request and its two outcome callbacks. SetUpPresenter implements Presenter,
 * and SetUpActivity implements Display.
 */
package com.telbetix.yichen.ui.mine.setup.setup;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface SetUpContract {
    interface Presenter extends IBasePresenter {
        //退出登录
        void logout();
    }

    interface Display extends IBaseDisplay {
        //退出登录成功
        void logoutSuccess();

        //退出登录失败
        void logoutFailed(String code, String message);
    }
}
