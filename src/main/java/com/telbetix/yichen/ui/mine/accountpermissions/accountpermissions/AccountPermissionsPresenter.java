/*
 * Fetches the project teams from the mine service and hands the outcome to the view.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.accountpermissions;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.ProjectTeamBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class AccountPermissionsPresenter extends BasePresenter implements AccountPermissionsContract.Presenter {

    @Override
    public void getProjectTeam() {
        // The request goes through YiChenNetworkTransformer built with mView. Both callbacks cast
        // mView to AccountPermissionsActivity, so this presenter works only when attached to that
        // activity, which receives the list or the error.
        RetrofitClient.getMineService().getProjectTeam()
                .compose(new YiChenNetworkTransformer<List<ProjectTeamBean>>(mView))
                .subscribe(new YiChenRxCallback<List<ProjectTeamBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((AccountPermissionsActivity)mView).getProjectTeamFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<ProjectTeamBean> projectTeamBeans) {
                        ((AccountPermissionsActivity)mView).getProjectTeamSuccess(projectTeamBeans);
                    }
                });
    }
}
