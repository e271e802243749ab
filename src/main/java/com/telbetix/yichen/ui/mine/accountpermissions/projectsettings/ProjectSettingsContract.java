/*
 * Pairs the project settings screen with its presenter: Presenter offers dissolve and rename, and
 * Display has one success and one failure callback for each.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.projectsettings;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ProjectSettingsContract {

    interface Display extends IBaseDisplay {

        void dissolutionProjectSuccess();

        /**
         * Failure callbacks receive the server's error code and message.
         */
        void dissolutionProjectFailed(String errorCode, String message);

        void alterProjectSuccess(String projectName);

        void alterProjectFailed(String errorCode, String message);
    }

    interface Presenter extends IBasePresenter {

        void dissolutionProject(Long projectId);

        void alterProject(Long projectId, String projectName);
    }
}
