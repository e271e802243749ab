/*
 * Pairs the email-binding screen with its presenter. Each of the three presenter requests (get
 * code, check code, bind) has a success callback and a failure callback on Display, and the
 * failure callbacks carry only a message text.
 */
package com.telbetix.yichen.ui.auth.bindemail;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface BindEmailContract {
    interface Display extends IBaseDisplay {


        /**
         * 获取邮箱验证码成功
         */
        void getVerificationCodeSuccess();

        void getVerificationCodeFailed(String msg);

        /**
         * 检查邮箱验证码
         */
        void checkVerificationCodeSuccess();

        void checkVerificationCodeFailed(String msg);

        /**
         * 绑定（修改）邮箱成功
         */
        void bindEmailSuccess();

        void bindEmailFailed(String msg);
    }

    /**
     * The screen calls these in order: getVerificationCode, then checkVerificationCode, then
     * bindEmail, but only after the check succeeds.
     */
    interface Presenter extends IBasePresenter {

        /**
         * 获取邮箱验证码
         *
         * @param email 邮箱
         */
        void getVerificationCode(String email);

        /**
         * 检查邮箱验证码
         *
         * @param email 邮箱
         * @param code  验证码
         */
        void checkVerificationCode(String email, String code);

        /**
         * 绑定（修改）邮箱
         *
         * @param email 邮箱
         * @param code  验证码
         */
        void bindEmail(String email, String code);
    }
}
