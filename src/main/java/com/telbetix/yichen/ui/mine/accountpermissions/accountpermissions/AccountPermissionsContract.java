/*
 * Pairs the screen with its presenter: the presenter has one load call, and the display receives
 * either the team list or an error code and message.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions;

import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface AccountPermissionsContract {
    interface Display extends IBaseDisplay {
        void getProjectTeamSuccess(List<ProjectTeamBean> projectTeamBeans);

        void getProjectTeamFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void getProjectTeam();
    }
}
