/*
 * Runs the two network requests of the permission settings screen through the mine service:
 * loading the permission list and adding the member with the chosen code. Each call is composed
 * with a YiChenNetworkTransformer built from mView. The result is then passed to the matching
 * Display callback. Every callback casts mView to AddPermissionSettingsActivity, so this presenter
 * works only while attached to that activity.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addpermissionsettings;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.PermissionBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class AddPermissionSettingsPresenter extends BasePresenter implements AddPermissionSettingsContract.Presenter {
    @Override
    public void getPermissionList(Long projectId, Long userId) {
        // The list depends on both the project and the user, so the same project id from the
        // previous screen must be passed through.
        RetrofitClient.getMineService().getPermissionList(projectId, userId)
                .compose(new YiChenNetworkTransformer<List<PermissionBean>>(mView))
                .subscribe(new YiChenRxCallback<List<PermissionBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((AddPermissionSettingsActivity) mView).getPermissionListFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<PermissionBean> result) {
                        ((AddPermissionSettingsActivity) mView).getPermissionListSuccess(result);
                    }
                });
    }

    @Override
    public void addMember(Long projectId, Long userId, String code) {
        // The transformer's type is inferred from the service call, and the callback is typed as
        // Object because the success body is not read.
        RetrofitClient.getMineService().addMember(projectId, userId, code)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((AddPermissionSettingsActivity) mView).addMemberFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((AddPermissionSettingsActivity) mView).addMemberSuccess();
                    }
                });

    }
}
