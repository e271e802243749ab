/*
 * Sends inquiry requests through RetrofitClient's inquiry service and hands each result to the
 * view. Each call is composed with YiChenNetworkTransformer bound to mView, and the
 * YiChenRxCallback forwards onSuccess or onFailed to the matching display method. The spec-size
 * callbacks cast mView to CommonInquiryDetailsFragment, so that request needs that fragment as its
 * view. The picture callbacks only need a CommonInquiryDetailsContract.Display. getInquiryFormIds
 * separately turns one id into a JSON body.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormIdListBean;
import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.telbetix.yichen.bean.mine.SpecSizeDetailsBean;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.base.IBaseDisplay;

import java.util.ArrayList;
import java.util.List;

public class CommonInquiryDetailsPresenter<V extends IBaseDisplay> extends BasePresenter<V> implements CommonInquiryDetailsContract.Presenter {

    @Override
    public void getSpecSizeDetails(Long ductRuteId, Long productId, Long sheetProductId) {
        RetrofitClient.getInquiryService().getSpecSizeDetails(ductRuteId, productId, sheetProductId)
                .compose(new YiChenNetworkTransformer<SpecSizeDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<SpecSizeDetailsBean>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((CommonInquiryDetailsFragment) mView).getSpecSizeDetailsFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(SpecSizeDetailsBean specSizeDetailsBean) {
                        ((CommonInquiryDetailsFragment) mView).getSpecSizeDetailsSuccess((ArrayList<SpecSizeAttrDetailsBean>) specSizeDetailsBean.getSheetNonStandardProductVOList());
                    }
                });
    }

    /**
     * Wraps the single id in a one-element list inside InquiryFormIdListBean and serializes it
     * with a new Gson, so id 7 yields JSON holding the list [7] under the bean's field name.
     */
    public String getInquiryFormIds(Long inquiryFormId) {
        List<Long> inquiryFormIds = new ArrayList<>();
        inquiryFormIds.add(inquiryFormId);
        InquiryFormIdListBean formIdListBean = new InquiryFormIdListBean(inquiryFormIds);
        Gson gson = new Gson();
        String json = gson.toJson(formIdListBean);
        return json;
    }

    @Override
    public void getInquiryFormPic(Long inquiryFormId) {
        // Only the form id is sent, and the returned URL list goes to the display unchanged.
        RetrofitClient.getInquiryService().getInquiryFormPic(inquiryFormId)
                .compose(new YiChenNetworkTransformer<List<String>>(mView))
                .subscribe(new YiChenRxCallback<List<String>>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((CommonInquiryDetailsContract.Display) mView).getInquiryFormPicFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(List<String> picList) {
                        ((CommonInquiryDetailsContract.Display) mView).getInquiryFormPicSuccess(picList);
                    }
                });
    }

}
