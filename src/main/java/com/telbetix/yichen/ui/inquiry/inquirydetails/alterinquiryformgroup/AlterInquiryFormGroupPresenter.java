/*
 * Sends the rename request for an inquiry form group to the inquiry service and reports the
 * outcome to the dialog that owns this presenter.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class AlterInquiryFormGroupPresenter extends BasePresenter implements AlterInquiryFormGroupContract.Presenter {

    @Override
    public void alterInquiryFormGroup(Long inquiryFormGroupId, final String inquiryFormGroupName) {

        RetrofitClient.getInquiryService()
                .alterInquiryFormGroup(inquiryFormGroupId, inquiryFormGroupName)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((AlterInquiryFormGroupDialog) mView).alterInquiryFormGroupSuccess(inquiryFormGroupName);
                    }

                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((AlterInquiryFormGroupDialog) mView).alterInquiryFormGroupFailed(errCode, errMsg);
                    }
                });
    }
}
