/*
 * Declares the permission-settings contract: the presenter loads the permissions for a project and
 * user and adds the member, and the view has one success and one failure callback for each
 * request.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings;

import com.telbetix.yichen.bean.mine.PermissionBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface AddPermissionSettingsContract {
    interface Presenter extends IBasePresenter {
        void getPermissionList(Long projectId, Long userId);

        /**
         * The code is the permission code string chosen in the adapter.
         */
        void addMember(Long projectId, Long userId, String code);
    }

    interface Display extends IBaseDisplay {
        void getPermissionListSuccess(List<PermissionBean> list);

        /**
         * Carries the server's error code and a message the view can show.
         */
        void getPermissionListFailed(String code, String message);

        void addMemberSuccess();

        void addMemberFailed(String code, String message);
    }
}
