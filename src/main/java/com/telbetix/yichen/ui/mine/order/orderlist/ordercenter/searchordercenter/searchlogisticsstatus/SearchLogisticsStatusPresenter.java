/*
 * Runs the two network calls for the logistics search page and sends each result to the fragment.
 * Both calls pass through YiChenNetworkTransformer with the attached view and report through
 * YiChenRxCallback to the matching success or failure method. mView is cast to
 * SearchLogisticsStatusFragment, so this presenter only works attached to that fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SearchLogisticsStatusPresenter extends BasePresenter implements SearchLogisticsStatusContract.Presenter {
    @Override
    public void searchLogisticsStatusOrder(String name) {
        // Passes the keyword together with the fixed status list from Constants and the two
        // literal arguments. Only the keyword changes between calls.
        RetrofitClient.getMineService().getOrderList(name, Constants.getOrderStatuss(), "1", "")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {
                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        ((SearchLogisticsStatusFragment) mView).searchLogisticsStatusOrderSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((SearchLogisticsStatusFragment) mView).searchLogisticsStatusOrderFailed(code, msg);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long id) {
        // The result goes back to the fragment, which caches it on the requesting group.
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    // Each reply produces exactly one fragment callback. This lets the fragment's
                    // pending count decrement once per request.
                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((SearchLogisticsStatusFragment) mView).getInquiryFormGroupDetailsSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((SearchLogisticsStatusFragment) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }
                });
    }
}
