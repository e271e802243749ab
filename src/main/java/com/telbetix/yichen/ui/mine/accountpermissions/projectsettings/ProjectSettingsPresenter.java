/*
 * Sends the dissolve and rename requests through the mine service and reports each outcome back to
 * the screen. Each call composes a YiChenNetworkTransformer built with mView and subscribes a
 * YiChenRxCallback. That callback's success or failure branch calls the matching Display method.
 * The response body is never read.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.projectsettings;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class ProjectSettingsPresenter extends BasePresenter implements ProjectSettingsContract.Presenter {

    @Override
    public void dissolutionProject(Long projectId) {
        RetrofitClient.getMineService()
                .dissolutionProject(projectId)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // mView is cast to ProjectSettingsActivity rather than to the Display
                    // interface, so this presenter must be attached to that activity or the cast
                    // throws ClassCastException.
                    @Override
                    public void onSuccess(Object data) {
                        ((ProjectSettingsActivity) mView).dissolutionProjectSuccess();
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((ProjectSettingsActivity) mView).dissolutionProjectFailed(errorCode, errorMsg);
                    }
                });
    }

    /**
     * projectName is final so the success callback can hand back the same name that was sent,
     * which the activity then returns to its caller.
     */
    @Override
    public void alterProject(Long projectId, final String projectName) {
        RetrofitClient.getMineService()
                .alterProject(projectId, projectName)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        ((ProjectSettingsActivity) mView).alterProjectSuccess(projectName);
                    }

                    // The error code and message from the callback pass through unchanged.
                    @Override
                    public void onFailed(String errorCode, String errorMsg) {
                        ((ProjectSettingsActivity) mView).alterProjectFailed(errorCode, errorMsg);
                    }
                });
    }

}
