/*
 * Runs the two network calls behind the order-search screen through RetrofitClient and passes each
 * result back to the view. Each call composes YiChenNetworkTransformer with the view and
 * subscribes with a YiChenRxCallback that forwards onSuccess or onFailed unchanged.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class CommonSearchOrderPresenter extends BasePresenter implements CommonSearchOrderContract.Presenter {

    
    @Override
    public void searchOrderList(String keyword, String orderStatus, String orderStausType, String payStatus) {
        // The four arguments go to getOrderList unchanged and in the same order, including a null
        // keyword before the first search.
        RetrofitClient.getMineService()
                .getOrderList(keyword, orderStatus, orderStausType, payStatus)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {

                    // mView is cast to CommonSearchOrderActivity, so this presenter works only
                    // when attached to that activity or a subclass; another view type throws
                    // ClassCastException when a reply arrives.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CommonSearchOrderActivity) mView).searchOrderListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        ((CommonSearchOrderActivity) mView).searchOrderListSuccess(data);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long id) {
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(id).compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
            @Override
            public void onFailed(String code, String msg) {
                ((CommonSearchOrderActivity) mView).getInquiryFormGroupDetailsFailed(code, msg);
            }

            @Override
            public void onSuccess(InquiryFormGroupDetailsBean data) {
                ((CommonSearchOrderActivity) mView).getInquiryFormGroupDetailsSuccess(data);
            }
        });
    }
}
