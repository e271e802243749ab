/*
 * Fetches the cycle-order screen's data over Retrofit and hands each result to the fragment by
 * casting mView, so the view must be a StaySettlementCycleOrderFragment. Before the order list is
 * delivered, each child with at least one status "1" period is marked selectable. The adapter
 * relies on that flag to let its checkbox act. Details requests pass their result or failure
 * straight through.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.CycleOrderBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class StaySettlementCycleOrderPresenter extends BasePresenter implements StaySettlementCycleOrderContract.Presenter {


    @Override
    public void getOrderList() {
        // The list request uses fixed arguments. Results and errors are forwarded to the
        // fragment's callbacks.
        RetrofitClient.getMineService().getCycleOrderList("2", "Y", "", "")
                .compose(new YiChenNetworkTransformer<List<CycleOrderBean>>(mView))
                .subscribe(new YiChenRxCallback<List<CycleOrderBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StaySettlementCycleOrderFragment) mView).getOrderListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<CycleOrderBean> data) {
                        // Marking runs only on a non-empty list. Null or empty data is still
                        // forwarded so the fragment can show its no-content view.
                        if (data != null && data.size() != 0) {
                            setOrderUploadPaymentVoucherData(data);
                        }
                        ((StaySettlementCycleOrderFragment) mView).getOrderListSuccess(data);
                    }
                });
    }

    /**
     * Sets the selectable flag on each child with a status "1" period, stopping at the first such
     * period. Children without one keep whatever flag the bean already had.
     */
    private void setOrderUploadPaymentVoucherData(List<CycleOrderBean> data) {


        for (CycleOrderBean bean : data) {
            for (CycleOrderBean.InquirySheetListVOListBean childBean : bean.getInquirySheetListVOList()) {
                for (PaymenyScheduleBean grandsonBean : childBean.getPaymenyScheduleVOList()) {
                    if (grandsonBean.getStatus().equals("1")) {
                        childBean.setSelectAble(true);
                        break;
                    }
                }
            }
        }

    }


    @Override
    public void getInquiryFormGroupDetails(Long id) {
        // Success and failure both reach the fragment, which needs each one to keep its pending
        // count in step.
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(id)
                .compose(new YiChenNetworkTransformer<InquiryFormGroupDetailsBean>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StaySettlementCycleOrderFragment) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((StaySettlementCycleOrderFragment) mView).getInquiryFormGroupDetailsSuccess(data);
                    }
                });
    }

}
