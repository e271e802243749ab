/*
 * Loads the orders that are awaiting settlement and marks which of them can take a payment voucher
 * before handing them to the fragment. getOrderList fetches the list, and on a non-empty success
 * setOrderUploadPaymentVoucherData flags each order and each inquiry sheet in place. The same
 * list, even when it is null or empty, then goes to the fragment. getInquiryFormGroupDetails
 * fetches the details of one sheet group and forwards the result unchanged. Every callback casts
 * mView to StaySettlementSingleOrderFragment, so this presenter only works when attached to that
 * fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.telbetix.yichen.bean.mine.PaymenyScheduleBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class StaySettlementSingleOrderPresenter extends BasePresenter implements
        StaySettlementSingleOrderContract.Presenter {

    @Override
    public void getOrderList() {
        // The five query arguments are fixed, so every call asks for the same filtered list.
        RetrofitClient.getMineService().getNotPeriodsOrderList("", "","2", "N", "N")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<OrderBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StaySettlementSingleOrderFragment) mView).getOrderListFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<OrderBean> data) {
                        // Flagging runs only for a non-empty list, but the fragment is told of
                        // success in every case, including null data.
                        if (data != null && data.size() != 0) {
                            setOrderUploadPaymentVoucherData(data);
                        }
                        ((StaySettlementSingleOrderFragment) mView).getOrderListSuccess(data);
                    }
                });
    }

    /**
     * Mutates the beans in place: the fragment receives the same objects with their flags and
     * counts set. An order's selectable flag is only ever set to true here, so an order with no
     * qualifying sheet keeps whatever value it already had.
     */
    private void setOrderUploadPaymentVoucherData(List<OrderBean> beans) {
        for (OrderBean bean : beans) {
            // Counts qualifying sheets per order and restarts at zero for each order.
            int count = 0;
            for (OrderBean.InquirySheetVOListBean inquirySheetVOListBean : bean.getInquirySheetVOList()) {
                for (PaymenyScheduleBean paymenyScheduleBean : inquirySheetVOListBean.getPaymenyScheduleVOList()) {
                    // A sheet with any schedule in status "1" can take a payment voucher
                    if (paymenyScheduleBean.getStatus().equals("1")) {
                        bean.setSelectAble(true);
                        inquirySheetVOListBean.setSelectAble(true);
                        count++;
                        // Leaves the schedule loop after the first match, so a sheet adds at most
                        // one to the count. Example: sheets with statuses [1,1], [0] and [0,1]
                        // give a count of 2.
                        break;
                    }
                }
            }
            bean.setUploadPaymentVouchersAbleCount(count);
        }
    }

    @Override
    public void getInquiryFormGroupDetails(Long socketListId) {
        RetrofitClient.getInquiryService().getInquiryFormGroupDetails(socketListId)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((StaySettlementSingleOrderFragment) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean data) {
                        ((StaySettlementSingleOrderFragment) mView).getInquiryFormGroupDetailsSuccess(data);
                    }
                });
    }
}
