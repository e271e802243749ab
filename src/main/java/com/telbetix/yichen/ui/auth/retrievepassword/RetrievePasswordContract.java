/*
 * Pairs the recovery screen's callbacks with the presenter's three requests: code request, code
 * check and password reset. Each request has a success callback and a failure callback carrying a
 * code and a message.
 */
package com.telbetix.yichen.ui.auth.retrievepassword;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface RetrievePasswordContract {

    interface Display extends IBaseDisplay {
        void getVerificationCodeSuccess();

        void checkVerificationCodeSuccess();

        void retrievePasswordSuccess();

        void getVerificationCodeFailed(String code, String message);

        void checkVerificationCodeFailed(String code, String message);

        void retrievePasswordFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getVerificationCode(String phone);

        void checkVerificationCode(String phone, String code);

        /**
         * Both passwords are forwarded, and the caller checks that they match.
         */
        void retrievePassword(String phone, String code, String loginPwd, String confirmPwd);
    }
}
