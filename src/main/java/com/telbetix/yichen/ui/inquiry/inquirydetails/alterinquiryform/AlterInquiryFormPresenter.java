/*
 * Sends a rename request for a single inquiry form. It builds a one-entry update list from the id
 * and the new name, serializes it with Gson and posts it as JSON. On success it reports back the
 * name the user typed rather than anything read from the response.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.AlterInquiryFormBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AlterInquiryFormPresenter extends BasePresenter implements AlterInquiryFormContract.Presenter {

    @Override
    public void alterInquiryForm(Long inquiryFormId, String inquiryFormName) {
        List<AlterInquiryFormBean.UpdateInquirySheetDtoListBean> updateInquirySheetDtoList = new ArrayList<>();
        // The list always holds exactly this one entry, built with the id, the new name and an
        // empty string as its third value.
        updateInquirySheetDtoList.add(new AlterInquiryFormBean.UpdateInquirySheetDtoListBean(inquiryFormId, inquiryFormName, ""));
        String json = new Gson().toJson(new AlterInquiryFormBean(updateInquirySheetDtoList));
        // The body is sent as raw JSON with a utf-8 media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService()
                .alterInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((AlterInquiryFormDialog) mView).alterInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((AlterInquiryFormDialog) mView).alterInquiryFormSuccess(inquiryFormName);
                    }
                });
    }
}
