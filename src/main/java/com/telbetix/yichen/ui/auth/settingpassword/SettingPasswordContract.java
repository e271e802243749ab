/*
 * Declares the registration screen's success and failure callbacks. It also declares the
 * presenter's single register request, which takes every sign-up field, the account type and both
 * passwords.
 */
package com.telbetix.yichen.ui.auth.settingpassword;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface SettingPasswordContract {

    interface Display extends IBaseDisplay {
        void regitserSuccess();

        void registerFailed(String message);
    }

    interface Presenter extends IBasePresenter {
        void register(String company, String job, String name, String phone, String verificationCode, int accountType, String invitationCode,
                      String loginPwd, String confirmPwd);
    }
}
