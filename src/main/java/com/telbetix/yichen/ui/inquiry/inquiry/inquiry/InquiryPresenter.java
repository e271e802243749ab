/*
 * Runs the network calls for the inquiry screen. Each public method asks RetrofitClient's inquiry
 * service for one request, composes it with a YiChenNetworkTransformer built from mView, and
 * passes the outcome to a matching Success or Failed method on the view. Most callbacks cast mView
 * to InquiryFragment, while the picture call casts it to InquiryContract.Display, so the attached
 * view must satisfy both. The form list gets a trailing non-selectable entry in every group before
 * the view sees it. Deleting a form and moving a form also post an event on the default EventBus
 * before telling the view, so that screens such as SearchInquiryActivity can refresh their own
 * lists.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.inquiry;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.AlterInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.telbetix.yichen.event.DragInquiryFormEvent;
import com.telbetix.yichen.event.InquiryFormEvent;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.simple.eventbus.EventBus;

public class InquiryPresenter extends BasePresenter implements InquiryContract.Presenter {
    /**
     * Deletes a whole group by id and only reports success or failure to the fragment; this method
     * posts no event of its own.
     */
    @Override
    public void deleteInquiryFormGroup(Long id) {
        RetrofitClient.getInquiryService()
                .deleteInquiryFormGroup(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).deleteInquiryFormGroupFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((InquiryFragment) mView).deleteInquiryFormGroupSuccess();
                    }
                });
    }

    /**
     * Loads all groups with their forms. Before the result reaches the view, every group gets one
     * extra entry appended. A null or empty list skips that step and is still passed on as it
     * came, so the fragment must handle null.
     */
    @Override
    public void getInquiryForm() {
        RetrofitClient.getInquiryService()
                .getInquiryForm("", "")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<InquiryFormBean>>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).getInquiryFormFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(List<InquiryFormBean> result) {
                        if (result != null && result.size() != 0) {
                            addLastOneInInquiryFormGroup(result);
                        }
                        ((InquiryFragment) mView).getInquiryFormSuccess(result);
                    }
                });
    }

    @Override
    public void getInquiryFormPic(Long id) {
        RetrofitClient.getInquiryService()
                .getInquiryFormPic(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<String>>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryContract.Display) mView).getInquiryFormPicFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(List<String> result) {
                        ((InquiryContract.Display) mView).getInquiryFormPicSuccess(result);
                    }
                });
    }

    /**
     * Appends a new SheetVOListBean, marked not selectable, to the end of each group's sheet list,
     * changing the beans in place. For example, a group returned with 3 forms ends up holding 4
     * entries. Each getSheetVOList() must be non-null and must accept add, or the loop throws
     * inside onSuccess.
     */
    private void addLastOneInInquiryFormGroup(List<InquiryFormBean> result) {
        for (InquiryFormBean inquiryFormBean : result) {
            InquiryFormBean.SheetVOListBean sheetVOListBean = new InquiryFormBean.SheetVOListBean();
            sheetVOListBean.setSelectAble(false);  // SelectableGroup不可选的Item
            inquiryFormBean.getSheetVOList().add(sheetVOListBean);
        }
    }

    /**
     * Deletes forms by their id string. On success, InquiryFormEvent is posted first, so
     * subscribers such as SearchInquiryActivity re-run their search, and only then is the fragment
     * notified.
     */
    @Override
    public void deleteInquiryForm(String sheetListId, List<SelectedInquiryFormBean> sheetList) {
        RetrofitClient.getInquiryService()
                .deleteInquiryForm(sheetListId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).deleteInquiryFormFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        EventBus.getDefault().post(new InquiryFormEvent());
                        ((InquiryFragment) mView).deleteInquiryFormSuccess();
                    }
                });
    }

    /**
     * Copies the form with the given id. Success and failure are forwarded unchanged, with no
     * event posted and no change to any local list.
     */
    @Override
    public void copyInquiryForm(String id) {
        RetrofitClient.getInquiryService()
                .copyInquiryForm(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).copyInquiryFormFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((InquiryFragment) mView).copyInquiryFormSuccess();
                    }
                });
    }

    /**
     * Fetches the details of one group and passes the bean straight to the fragment; nothing is
     * cached here.
     */
    @Override
    public void getInquiryFormGroupDetails(Long id) {
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).getInquiryFormGroupDetailsFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean result) {
                        ((InquiryFragment) mView).getInquiryFormGroupDetailsSuccess(result);
                    }
                });
    }

    /**
     * Moves one form to another group. The request body holds a single update that pairs sheetId
     * with targetSheetListId, serialized by Gson and sent as a UTF-8 JSON RequestBody.
     * sheetListId, the source group, is not sent; it is only carried into the event.
     */
    @Override
    public void moveInquiryForm(Long sheetListId, Long sheetId, Long targetSheetListId) {
        List<AlterInquiryFormBean.UpdateInquirySheetDtoListBean> beans = new ArrayList<>();
        beans.add(new AlterInquiryFormBean.UpdateInquirySheetDtoListBean(sheetId, targetSheetListId));

        String jsonMsg = new Gson().toJson(new AlterInquiryFormBean(beans));  // json字符串
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonMsg);
        RetrofitClient.getInquiryService()
                .moveInquiryForm(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((InquiryFragment) mView).moveInquiryFormFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        // The event carries the source group, form and target group ids plus the
                        // flag false. SearchInquiryActivity ignores it while it is the current
                        // activity and otherwise runs its search again.
                        EventBus.getDefault().post(new DragInquiryFormEvent(sheetListId, sheetId, targetSheetListId, false));
                        ((InquiryFragment) mView).moveInquiryFormSuccess();
                    }
                });
    }

}
