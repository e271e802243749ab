/*
 * Sends the logistics page's two network requests through RetrofitClient services and hands each
 * result back to the fragment. Each chain is composed with a YiChenNetworkTransformer built on
 * mView and ends in a YiChenRxCallback. Its onSuccess and onFailed call the matching fragment
 * method, so the view attached as mView must be a LogisticsStatusFragment or the cast throws
 * ClassCastException.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class LogisticsStatusPresenter extends BasePresenter implements LogisticsStatusContract.Presenter {

    @Override
    public void getLogisticsStatusOrder() {
        // Requests the order list with the status list from Constants.getOrderStatuss() and "1",
        // leaving the other two arguments empty; the settlement presenter differs only in those
        // two values.
        RetrofitClient.getMineService()
                .getOrderList("",
                        Constants.getOrderStatuss(),
                        "1", "")
                .compose(new YiChenNetworkTransformer<List<OrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {

                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        ((LogisticsStatusFragment) mView).getLogisticsStatusOrderSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((LogisticsStatusFragment) mView).getLogisticsStatusOrderFailed(code, msg);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long groupListId) {
        // Fetches one group's inquiry form details by its id; the callback passes on only the
        // details, so the fragment pairs the reply with its tap through its own counters.
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(groupListId)
                .compose(new YiChenNetworkTransformer<InquiryFormGroupDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((LogisticsStatusFragment) mView).getInquiryFormGroupDetailsSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((LogisticsStatusFragment) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }
                });
    }
}
