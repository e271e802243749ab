/*
 * Pairs the four permission-screen requests with their display callbacks. Each request has one
 * success callback and one failed callback, and each failed callback receives an error code and a
 * message.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings;

import com.telbetix.yichen.bean.mine.PermissionBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface EditPermissionSettingsContract {

    interface Presenter extends IBasePresenter {
        void getPermissionList(Long projectId, Long userId);

        /**
         * codeList is sent as a single string, the same value the screen gets from the adapter's
         * getCheck.
         */
        void editMemberPermission(Long projectId, Long userId, String codeList);

        void removeMember(Long projectId, Long userId);

        void exitTeam(Long projectId);
    }

    interface Display extends IBaseDisplay {
        void getPermissionListSuccess(List<PermissionBean> data);

        void getPermissionListFailed(String errCode, String errMsg);

        /**
         * The flag is worked out from the codes that were sent, not read from the response.
         */
        void editMemberPermissionSuccess(boolean isHighPermission);

        void editMemberPermissionFailed(String errCode, String errMsg);

        void removeMemberSuccess();

        void removeMemberFailed(String errCode, String errMsg);

        void exitTeamSuccess();

        void exitTeamFailed(String errCode, String errMsg);
    }
}
