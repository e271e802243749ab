/*
 * Pairs the calls AlterPhoneActivity makes on its presenter with the callbacks the presenter makes
 * back. Each of the three requests (getting a code, checking it and changing the phone) has a
 * success callback and a failure callback that carries the server's message.
 */
package com.telbetix.yichen.ui.mine.setup.alterphone;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AlterPhoneContract {

    interface Display extends IBaseDisplay {

        void getVerificationCodeSuccess();

        void getVerificationCodeFailed(String message);

        void checkVerificationCodeSuccess();

        void checkVerificationCodeFailed(String message);

        void alterPhoneSuccess();

        void alterPhoneFailed(String message);

    }

    interface Presenter extends IBasePresenter {

        void getVerificationCode(String phone, int type);

        void checkVerificationCode(String phone, String code, int type);

        void alterPhone(String phone, String code);

    }
}
