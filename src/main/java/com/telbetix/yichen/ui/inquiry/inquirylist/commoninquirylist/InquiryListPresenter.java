/*
 * Sends the inquiry-list screen's requests through RetrofitClient's inquiry service and reports
 * each outcome back to the view. Every request is composed with YiChenNetworkTransformer around
 * mView and subscribed with a YiChenRxCallback. That callback casts mView to InquiryListActivity
 * and calls the matching Display pair, so the attached view must be that activity. Delete, quote
 * and cancel post an InquiryFormEvent before notifying the view, a successful move posts a
 * DragInquiryFormEvent, and copy posts nothing. Quote, cancel and move send Gson-built JSON
 * bodies, while the other requests pass ids directly.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.AlterInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormIdListBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

/**
 * Because it extends CommonInquiryDetailsPresenter, that class's request methods are inherited as
 * well; getSpecSizeDetails is the one overridden here.
 */
public class InquiryListPresenter extends CommonInquiryDetailsPresenter implements InquiryListContract.Presenter {

    @Override
    public void getInquiryList(String projectId) {
        // The second argument to getInquiryForm is the empty string in this call.
        RetrofitClient.getInquiryService()
                .getInquiryForm(projectId,"")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<InquiryFormBean>>() {
                    @Override
                    public void onFailed(String type, String message) {
                        ((InquiryListActivity)mView).getInquiryListFailed(type,message);
                    }

                    @Override
                    public void onSuccess(List<InquiryFormBean> data) {
                        ((InquiryListActivity)mView).getInquiryListSuccess(data);
                    }
                });
    }

    @Override
    public void deleteInquiryList(String ids, List<SelectedInquiryFormBean> selectedInquiryFormList) {
        RetrofitClient.getInquiryService()
                .deleteInquiryForm(ids)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((InquiryListActivity)mView).deleteInquiryListFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The event is posted before the view callback, so other subscribers to
                        // InquiryFormEvent hear of the deletion.
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((InquiryListActivity)mView).deleteInquiryListSuccess();
                    }
                });
    }

    @Override
    public void copyInquiryList(String ids) {
        RetrofitClient.getInquiryService()
                .copyInquiryForm(ids)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((InquiryListActivity)mView).copyInquiryListFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((InquiryListActivity)mView).copyInquiryListSuccess();
                    }
                });
    }

    /**
     * Empty override: on this presenter the call sends no request and reaches no callback.
     */
    @Override
    public void getSpecSizeDetails(Long inquiryFormGroupId, Long inquiryFormId, Long sheetDetailsId) {
    }

    @Override
    public void getInquiryFormGroupDetails(Long inquiryFormGroupId) {
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(inquiryFormGroupId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((InquiryListActivity)mView).getInquiryFormGroupDetailsFailed(code,message);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((InquiryListActivity)mView).getInquiryFormGroupDetailsSuccess(data);
                    }
                });
    }

    @Override
    public void quoteInquiryForm(List<SelectedInquiryFormBean> selectedInquiryFormList) {
        // Only the sheet ids go into the body; the group ids held in the selection are not sent.
        String json = getInquiryFormIds(selectedInquiryFormList);
        // The JSON string is sent as the raw request body, declared as UTF-8 JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService()
                .quoteInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((InquiryListActivity)mView).quoteInquiryFormFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // As with delete, subscribers to InquiryFormEvent are notified before the
                        // view.
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((InquiryListActivity)mView).quoteInquiryFormSuccess();
                    }
                });
    }

    @Override
    public void cancelInquiryForm(List<SelectedInquiryFormBean> selectedInquiryFormList) {
        // The body is built the same way as for quoteInquiryForm: sheet ids only, wrapped as JSON.
        String json = getInquiryFormIds(selectedInquiryFormList);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService()
                .cancelInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((InquiryListActivity)mView).cancelInquiryFormFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // As with delete and quote, subscribers to InquiryFormEvent are notified
                        // before the view.
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((InquiryListActivity)mView).cancelInquiryFormSuccess();
                    }
                });
    }

    /**
     * Copies each selection's inquiryFormId, in list order, into an InquiryFormIdListBean and
     * serializes it with Gson. For example, selections with ids 5 and 9 give a bean holding [5,
     * 9], and an empty list gives a bean with an empty list.
     */
    public String getInquiryFormIds(List<SelectedInquiryFormBean> selectedInquiryFormList) {
        List<Long> ids = new ArrayList<>();
        int size = selectedInquiryFormList.size();
        for (int i = 0; i < size; i++) {
            ids.add(selectedInquiryFormList.get(i).inquiryFormId);
        }
        InquiryFormIdListBean idListBean = new InquiryFormIdListBean(ids);
        return new Gson().toJson(idListBean);
    }

    @Override
    public void moveInquiryForm(Long formGroupId, Long formChildId, Long toGroupId) {
        // The body holds one entry that pairs the moved sheet with its target group; formGroupId
        // is not sent and is used only in the success event.
        List<AlterInquiryFormBean.UpdateInquirySheetDtoListBean> list = new ArrayList<>();
        list.add(new AlterInquiryFormBean.UpdateInquirySheetDtoListBean(formChildId, toGroupId));
        AlterInquiryFormBean alterInquiryFormBean = new AlterInquiryFormBean(list);
        String json = new Gson().toJson(alterInquiryFormBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getInquiryService()
                .moveInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String type, String message) {
                        ((InquiryListActivity)mView).moveInquiryFormFailed(type,message);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // The event carries the source group, the sheet and the target group, plus
                        // a true flag, and is posted before the view is told of the success.
                        EventBus.getDefault().post(new DragInquiryFormEvent(formGroupId,formChildId,toGroupId,true));
                        ((InquiryListActivity)mView).moveInquiryFormSuccess();
                    }
                });
    }
}
