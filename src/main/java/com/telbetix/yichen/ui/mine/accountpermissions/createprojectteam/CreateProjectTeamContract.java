/*
 * Pairs the create-team request, which takes the entered name, with the screen callbacks for
 * success or for an error code and message.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CreateProjectTeamContract {

    interface Presenter extends IBasePresenter {
        void createProjectTeam(String name);
    }

    interface Display extends IBaseDisplay {
        void createProjectTeamSuccess();

        void createProjectTeamFailed(String errCode, String errMsg);
    }
}
