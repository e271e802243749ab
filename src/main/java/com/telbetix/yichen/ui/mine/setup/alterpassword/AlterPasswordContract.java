/*
 * Declares the password change. The presenter sends the old, new and confirmation passwords, and
 * the display gets either success or a failure carrying an error code and message.
 */
package com.telbetix.yichen.ui.mine.setup.alterpassword;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 修改密码-契约类
 */
public interface AlterPasswordContract {

    interface Display extends IBaseDisplay {

        void alterPasswordSuccess();

        void alterPasswordFailed(String code,String message);

    }

    interface Presenter extends IBasePresenter {

        void alterPassword(String oldPassword,String newPassword,String confirmPassword);

    }

}
