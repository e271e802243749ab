/*
 * Sends the phone lookup through the mine service and delivers the result to the view. The
 * transformer is built with mView. Both callbacks cast mView to AddMemberActivity, so this
 * presenter works only while attached to that activity.
 */
package com.telbetix.yichen.ui.mine.accountpermissions.addmember;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.InviteUsersBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class AddMemberPresenter extends BasePresenter implements AddMemberContract.Presenter {
    @Override
    public void searchUserByPhone(String phone, Long projectId) {
        // The project id goes to the server along with the phone number, so the lookup is scoped
        // to that project.
        RetrofitClient.getMineService().serachUserByPhone(phone, projectId)
                .compose(new YiChenNetworkTransformer<InviteUsersBean>(mView))
                .subscribe(new YiChenRxCallback<InviteUsersBean>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((AddMemberActivity) mView).searchUserByPhoneFailed(code, message);

                    }

                    @Override
                    public void onSuccess(InviteUsersBean result) {
                        ((AddMemberActivity) mView).searchUserByPhoneSuccess(result);
                    }
                });
    }
}
