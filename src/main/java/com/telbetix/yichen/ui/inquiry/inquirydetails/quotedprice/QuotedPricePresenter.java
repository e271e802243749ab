/*
 * Sends the quoted-price screen's requests to the inquiry service. cancelInquiry and submitInquiry
 * post a JSON body built by getInquiryFormIds(sheetid) to cancelInquiryForm and quoteInquiryForm,
 * while isInquiryInValidTime sends the sheet id directly. Each stream is composed with a
 * YiChenNetworkTransformer tied to mView and consumed by a YiChenRxCallback. That callback maps
 * onSuccess and onFailed one-to-one onto the display's success and failure methods.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotedprice;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Describ:已报价
 */
public class QuotedPricePresenter extends CommonInquiryDetailsPresenter<QuotedPriceFragment> implements QuotedPriceContract.Presenter {

    @Override
    public void cancelInquiry(Long sheetid) {
        // The body is the string getInquiryFormIds returns for the sheet, sent as UTF-8 JSON. The
        // response payload is ignored; only success or failure reaches the view.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getInquiryFormIds(sheetid));
        RetrofitClient.getInquiryService()
                .cancelInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.cancelInquirySuccess();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        mView.cancelInquiryFailed(code, msg);
                    }
                });
    }

    @Override
    public void submitInquiry(Long sheetid) {
        // Same body as cancelInquiry, sent to quoteInquiryForm. The fragment calls this from its
        // invalid-sheet dialog.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), getInquiryFormIds(sheetid));
        RetrofitClient.getInquiryService()
                .quoteInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object data) {
                        mView.submitInquirySuccess();
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        mView.submitInquiryFailed(code, msg);
                    }
                });
    }

    @Override
    public void isInquiryInValidTime(Long sheetid) {
        RetrofitClient.getInquiryService()
                .isInquiryInValidTime(sheetid)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean isValid) {
                        // The Boolean is unboxed into the display's primitive parameter, so a null
                        // payload throws NullPointerException here.
                        mView.isInquiryInValidTimeSuccess(isValid);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        mView.isInquiryInValidTimeFailed(code, msg);
                    }
                });
    }
}
