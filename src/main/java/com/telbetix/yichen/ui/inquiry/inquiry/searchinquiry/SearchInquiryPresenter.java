/*
 * Sends three inquiry-service requests for the search screen and routes each outcome back to it.
 * Each method gets an observable from RetrofitClient's inquiry service and composes it with a
 * YiChenNetworkTransformer bound to mView. It then subscribes a YiChenRxCallback whose onFailed
 * and onSuccess cast mView to SearchInquiryActivity and call the matching result method there. The
 * move request also posts a DragInquiryFormEvent on the default EventBus before the activity hears
 * of the success. The only state involved is mView, inherited from BasePresenter.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.AlterInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class SearchInquiryPresenter extends BasePresenter implements SearchInquiryContract.Presenter {

    @Override
    public void searchInquiryForm(String keyword, String fileGroupId) {
        RetrofitClient.getInquiryService()
                .getInquiryForm(keyword, fileGroupId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<InquiryFormBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((SearchInquiryActivity) mView).searchInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<InquiryFormBean> bean) {
                        ((SearchInquiryActivity) mView).searchInquiryFormSuccess(bean);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long inquirySheetGroupId) {
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(inquirySheetGroupId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((SearchInquiryActivity) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean bean) {
                        ((SearchInquiryActivity) mView).getInquiryFormGroupDetailsSuccess(bean);
                    }
                });
    }

    @Override
    public void moveInquiryForm(Long formGroupId, Long formId, Long newFormGroupId) {
        // Builds an update list with exactly one entry that pairs the form with its target group;
        // for formId 7 and newFormGroupId 3 the list holds the single entry (7, 3).
        List<AlterInquiryFormBean.UpdateInquirySheetDtoListBean> updateInquirySheetDtoList = new ArrayList<>();
        updateInquirySheetDtoList.add(new AlterInquiryFormBean.UpdateInquirySheetDtoListBean(formId, newFormGroupId));
        String json = new Gson().toJson(new AlterInquiryFormBean(updateInquirySheetDtoList));
        // The body is the Gson output sent as raw JSON with a utf-8 media type, not as form
        // fields.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService()
                .moveInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((SearchInquiryActivity) mView).moveInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        // The event carries the old group id, the form id, the new group id and
                        // true, and is posted before the activity callback. formGroupId is used
                        // only here, so listeners can tell which group the form left.
                        EventBus.getDefault().post(new DragInquiryFormEvent(formGroupId, formId, newFormGroupId, true));
                        ((SearchInquiryActivity) mView).moveInquiryFormSuccess();
                    }
                });
    }
}
