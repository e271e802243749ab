/*
 * Runs the settlement page's two requests through RetrofitClient and reports each result to the
 * fragment. Every chain is composed with a YiChenNetworkTransformer on mView and subscribed with a
 * YiChenRxCallback. Its success and failure methods cast mView to SettlementStatusFragment, so the
 * presenter works only with that view; any other view makes the cast throw.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SettlementStatusPresenter extends BasePresenter implements SettlementStatusContract.Presenter {

    @Override
    public void getSettlementStatusOrder() {
        // Asks for the order list with "2" as the third argument and every other filter empty,
        // unlike the logistics presenter, which also sends a status list and "1".
        RetrofitClient.getMineService()
                .getOrderList("", "", "2", "")
                .compose(new YiChenNetworkTransformer<List<OrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {

                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        ((SettlementStatusFragment) mView).getSettlementStatusOrderSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((SettlementStatusFragment) mView).getSettlementStatusOrderFailed(code, msg);
                    }
                });

    }

    @Override
    public void getInquiryFormGroupDetails(Long groupListId) {
        // Loads one group's inquiry form details by id; the callback hands over only the details,
        // so the fragment decides which group they belong to.
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(groupListId)
                .compose(new YiChenNetworkTransformer<InquiryFormGroupDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((SettlementStatusFragment) mView).getInquiryFormGroupDetailsSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((SettlementStatusFragment) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }
                });
    }

}
