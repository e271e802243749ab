/*
 * Runs the two requests of the common order contract through RetrofitClient. Each call is composed
 * with YiChenNetworkTransformer, which receives the attached view, and is subscribed with a
 * YiChenRxCallback whose onSuccess and onFailed pass the result to the matching display method.
 * Both callbacks cast mView to CommonOrderActivity, so the view attached to this presenter has to
 * be that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonorder;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class CommonOrderPresenter extends BasePresenter implements CommonOrderContract.Presenter {

    @Override
    public void getOrderList(String logisticsStatus, String pageNum, String pageSize) {
        // An empty string is sent as the first argument; the logistics status and paging values
        // follow as given, and the result arrives as a list of order groups.
        RetrofitClient.getMineService().getOrderList("", logisticsStatus, pageNum, pageSize)
                .compose(new YiChenNetworkTransformer<List<OrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {
                    @Override
                    public void onFailed(String code, String error) {
                        ((CommonOrderActivity) mView).getOrderListFailed(code, error);
                    }

                    @Override
                    public void onSuccess(List<OrderBean> orderBeans) {
                        ((CommonOrderActivity) mView).getOrderListSuccess(orderBeans);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long queryGroupId) {
        // The group id is passed straight to the inquiry service, and the single detail bean or
        // the failure code and message is sent back to the activity.
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(queryGroupId)
                .compose(new YiChenNetworkTransformer<InquiryFormGroupDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String error) {
                        ((CommonOrderActivity) mView).getInquiryFormGroupDetailsFailed(code, error);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean inquiryFormGroupDetailsBean) {
                        ((CommonOrderActivity) mView).getInquiryFormGroupDetailsSuccess(inquiryFormGroupDetailsBean);
                    }
                });
    }
}
