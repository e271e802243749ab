/*
 * Resubmits an expired inquiry form. It posts a JSON body built from the form's id through the
 * inquiry service's quoteInquiryForm call, then reports the result to the expired-form fragment.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class BeOverduePresenter extends CommonInquiryDetailsPresenter implements BeOverdueContract.Presenter {

    @Override
    public void submitInquiry(Long inquiryFormId) {

        // The media type marks the body as UTF-8 JSON. The body text comes from the inherited
        // getInquiryFormIds for this single id.
        okhttp3.MediaType mediaType = okhttp3.MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, getInquiryFormIds(inquiryFormId));

        RetrofitClient.getInquiryService()
                .quoteInquiryForm(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((BeOverdueFragment) mView).submitInquirySuccess();
                    }

                    @Override
                    public void onFailed(String errCode, String errMsg) {
                        ((BeOverdueFragment) mView).submitInquiryFailed(errCode, errMsg);
                    }
                });
    }
}
