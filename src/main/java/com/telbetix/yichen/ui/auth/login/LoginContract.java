/*
 * Pairs the login presenter's single request with the two screen callbacks it reports to:
 * loginSuccess with the user record, or loginFailed with a message.
 */
package com.telbetix.yichen.ui.auth.login;

import com.telbetix.yichen.bean.auth.UserBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface LoginContract {

    interface Presenter extends IBasePresenter {

        void login(String phone, String password);
    }


    interface Display extends IBaseDisplay {

        void loginSuccess(UserBean userBean);

        void loginFailed(String errorMsg);

    }
}
