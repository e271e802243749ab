/*
 * Declares the phone-lookup contract: the presenter's single request and the view's success and
 * failure callbacks that report its result.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addmember;

import com.telbetix.yichen.bean.mine.InviteUsersBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AddMemberContract {
    interface Presenter extends IBasePresenter {
        void searchUserByPhone(String phone, Long projectId);
    }

    interface Display extends IBaseDisplay {
        void searchUserByPhoneSuccess(InviteUsersBean bean);

        /**
         * Receives the server's error code and a message that can be shown to the user.
         */
        void searchUserByPhoneFailed(String code, String message);
    }
}
