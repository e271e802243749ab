/*
 * Runs each permission request through the mine service and composes it with a
 * YiChenNetworkTransformer created from mView. Each callback goes to the matching success or
 * failed method on EditPermissionSettingsActivity. The four methods share only mView, need no call
 * order, and each call sends a new request. The only value worked out here is the high-permission
 * flag after a successful edit.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.editpermissionsettings;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class EditPermissionSettingsPresenter extends BasePresenter implements EditPermissionSettingsContract.Presenter {

    @Override
    public void getPermissionList(Long projectId, Long userId) {
        // The list is passed to the screen as received, and the screen treats null or empty as no
        // content.
        RetrofitClient.getMineService()
                .getPermissionList(projectId, userId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<PermissionBean>>(
                        ) {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((EditPermissionSettingsActivity) mView).getPermissionListFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(List<PermissionBean> data) {
                        ((EditPermissionSettingsActivity) mView).getPermissionListSuccess(data);
                    }
                });
    }

    @Override
    public void editMemberPermission(Long projectId, Long userId, String codeList) {
        RetrofitClient.getMineService()
                .editMemberPermission(projectId, userId, codeList)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((EditPermissionSettingsActivity) mView).editMemberPermissionFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((EditPermissionSettingsActivity) mView).editMemberPermissionSuccess(isHighPermission(codeList));
                    }
                });
    }

    /**
     * Plain substring test: "ab,high" gives true and "ab,cd" gives false, because any code
     * containing the letters high counts; codeList must be non-null, and the screen calls this
     * only with a non-empty string.
     */
    private boolean isHighPermission(String codeList) {
        return codeList.contains("high");
    }

    @Override
    public void removeMember(Long projectId, Long userId) {
        RetrofitClient.getMineService()
                .removeMember(projectId, userId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((EditPermissionSettingsActivity) mView).removeMemberFailed(errCode, errMsg);
                    }

                    // Removal returns no data to the screen, which only toasts and closes with
                    // RESULT_OK.
                    @Override
                    public void onSuccess(Object data) {
                        ((EditPermissionSettingsActivity) mView).removeMemberSuccess();
                    }
                });
    }

    @Override
    public void exitTeam(Long projectId) {
        // Only the project id is sent, and no user id is passed for leaving the team.
        RetrofitClient.getMineService()
                .exitTeam(projectId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((EditPermissionSettingsActivity) mView).exitTeamFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((EditPermissionSettingsActivity) mView).exitTeamSuccess();
                    }
                });
    }
}
