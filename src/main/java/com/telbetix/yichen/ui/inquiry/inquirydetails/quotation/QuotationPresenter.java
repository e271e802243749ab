/*
 * Cancels a quotation: builds the JSON body with the shared form-id helper, posts it, and reports
 * the result to QuotationFragment.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotation;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class QuotationPresenter extends CommonInquiryDetailsPresenter implements QuotationContract.Presenter {
    @Override
    public void cancelInquiry(Long id) {
        String json = getInquiryFormIds(id);
        // Uses the same JSON content type as the form requests in NoInquiryPresenter. The response
        // body itself is ignored.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);

        RetrofitClient.getInquiryService().cancelInquiryForm(body)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The attached view must be a QuotationFragment, since both callbacks cast
                    // mView to it. A failure passes the server's code and message through.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((QuotationFragment) mView).cancelInquiryFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((QuotationFragment) mView).cancelInquirySuccess();
                    }
                });
    }
}
