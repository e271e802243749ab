/*
 * Loads the data behind the inquiry-form selection screen through the inquiry service and hands
 * each result back to the view. Both requests pass through a YiChenNetworkTransformer bound to
 * mView and end in a YiChenRxCallback, which splits the outcome into onFailed and onSuccess. Each
 * branch casts mView to SelectInquiryFormActivity and calls the matching method, so this presenter
 * only works when attached to that activity.
 */
package com.telbetix.yichen.ui.home.selectinquiryform;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.inquiry.InquiryAbleInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

public class SelectInquiryFormPresenter extends BasePresenter implements SelectInquiryFormContract.Presenter {

    @Override
    public void getInquiryFormGroupDetails(Long groupId) {
        // Fetches the details of one form group by its id; the bean goes to
        // getInquiryFormGroupDetailsSuccess, while an error code and message go to
        // getInquiryFormGroupDetailsFailed.
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(groupId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((SelectInquiryFormActivity)mView).getInquiryFormGroupDetailsFailed(code, message);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((SelectInquiryFormActivity)mView).getInquiryFormGroupDetailsSuccess(data);
                    }
                });
    }

    @Override
    public void getInquiryForm() {
        // Requests only the forms whose status is among Constants.getInquiryableStatuss(); the
        // returned list goes to getInquiryFormSuccess.
        RetrofitClient.getInquiryService()
                .getInquiryAbleInquiryForm(Constants.getInquiryableStatuss())
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<InquiryAbleInquiryFormBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((SelectInquiryFormActivity)mView).getInquiryFormFailed(code, message);
                    }

                    @Override
                    public void onSuccess(ArrayList<InquiryAbleInquiryFormBean> data) {
                        ((SelectInquiryFormActivity)mView).getInquiryFormSuccess(data);
                    }
                });
    }
}
