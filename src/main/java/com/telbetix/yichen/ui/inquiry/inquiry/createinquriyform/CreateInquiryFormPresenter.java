/*
 * Sends the create-inquiry-form request through the inquiry service and reports the result back to
 * the dialog. The request carries the name, the group id, the project id and a fixed "N" argument.
 * The response body is typed as Object and is never read.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquriyform;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class CreateInquiryFormPresenter extends BasePresenter implements CreateInquiryFormContract.Presenter {

    @Override
    public void createInquiryForm(String name, Long groupId, Long projectId) {
        RetrofitClient.getInquiryService().createInquiryForm(name, groupId, projectId, "N")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The server's code and message go unchanged to the dialog, which shows the
                    // message as a toast.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CreateInquiryFormDialog) mView).createInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((CreateInquiryFormDialog) mView).createInquiryFormSuccess();
                    }
                });
    }
}
