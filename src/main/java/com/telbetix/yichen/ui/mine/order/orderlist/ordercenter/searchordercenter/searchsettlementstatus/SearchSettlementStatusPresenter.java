/*
 * Runs the fragment's two network calls through RetrofitClient, applies YiChenNetworkTransformer
 * with the attached view, and hands each outcome to the matching fragment callback. The view is
 * cast to SearchSettlementStatusFragment, so attaching any other display type would fail at the
 * first reply.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SearchSettlementStatusPresenter extends BasePresenter
        implements SearchSettlementStatusContract.Presenter {
    @Override
    public void searchSettlementStatusOrder(String keyword) {
        // Only the keyword varies: the second and fourth arguments are empty strings and the third
        // is fixed to "2".
        RetrofitClient.getMineService().getOrderList(keyword, "", "2", "")
                .compose(new YiChenNetworkTransformer<List<OrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {
                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((SearchSettlementStatusFragment) mView).searchSettlementStatusOrderFailed(errorCode, message);
                    }

                    @Override
                    public void onSuccess(List<OrderBean> result) {
                        ((SearchSettlementStatusFragment) mView).searchSettlementStatusOrderSuccess(result);
                    }
                });
    }

    @Override
    public void getInquiryFormGroupDetails(Long inquiryGroupId) {
        // Fetches one group's details by its id; the result goes to the details callbacks, which
        // open the dialog or show a toast.
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(inquiryGroupId)
                .compose(new YiChenNetworkTransformer<InquiryFormGroupDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String errorCode, String message) {
                        ((SearchSettlementStatusFragment) mView).getInquiryFormGroupDetailsFailed(errorCode, message);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean result) {
                        ((SearchSettlementStatusFragment) mView).getInquiryFormGroupDetailsSuccess(result);
                    }
                });
    }
}
