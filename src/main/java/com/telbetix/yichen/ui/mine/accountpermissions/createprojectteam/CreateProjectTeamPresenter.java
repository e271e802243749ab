/*
 * Sends the create-team request through the mine service, composes it with a
 * YiChenNetworkTransformer built from mView, and turns the outcome into the matching
 * CreateProjectTeamActivity call.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.createprojectteam;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class CreateProjectTeamPresenter extends BasePresenter implements CreateProjectTeamContract.Presenter {

    @Override
    public void createProjectTeam(String name) {
        RetrofitClient.getMineService()
                .createProjectTeam(name)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((CreateProjectTeamActivity)mView).createProjectTeamFailed(errCode, errMsg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((CreateProjectTeamActivity)mView).createProjectTeamSuccess();
                    }
                });
    }
}
