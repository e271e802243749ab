/*
 * Declares the two sides of the email change. The presenter requests, checks and applies codes,
 * and the display receives a success or a failure callback for each, with failures carrying the
 * server message.
 */
package com.telbetix.yichen.ui.mine.setup.alteremail;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 修改邮箱-契约类
 */
public interface AlterEmailContract {
    interface Display extends IBaseDisplay {
        void getVerificationCodeSuccess();

        void getVerificationCodeFailed(String message);

        void checkVerificationCodeSuccess();

        void checkVerificationCodeFailed(String message);

        void alterEmailSuccess();

        void alterEmailFailed(String message);

    }

    interface Presenter extends IBasePresenter {
        void getVerificationCode(String email);

        void checkVerificationCode(String email,String code);

        void alterEmail(String email,String code);
    }
}
