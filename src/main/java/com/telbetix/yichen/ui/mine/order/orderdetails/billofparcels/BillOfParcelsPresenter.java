package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.BillOfParcelsBean;
import com.telbetix.yichen.bean.mine.DriverAndVehicleInfoBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

/**
 * Sends the two bill-of-parcels requests through the mine service and the shared network
 * transformer. It forwards each result or failure to the matching Display method. Every callback
 * casts mView to BillOfParcelsActivity, so the presenter must be attached to that activity.
 */
public class BillOfParcelsPresenter extends BasePresenter implements BillOfParcelsContract.Presenter {

    @Override
    public void getBillOfParcels(Long inquiryId) {
        RetrofitClient.getMineService()
                .getBillOfParcels(inquiryId)
                .compose(new YiChenNetworkTransformer<List<BillOfParcelsBean>>(mView))
                .subscribe(new YiChenRxCallback<List<BillOfParcelsBean>>() {
                    // Code and message are passed on unchanged; the activity chooses between the
                    // retry view and a toast based on whether it already has rows.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((BillOfParcelsActivity) mView).getBillOfParcelsFailed(code, msg);
                    }

                    // The list is forwarded without a null or empty check; the activity's
                    // empty-state logic handles the result.
                    @Override
                    public void onSuccess(List<BillOfParcelsBean> bean) {
                        ((BillOfParcelsActivity) mView).getBillOfParcelsSuccess(bean);
                    }
                });
    }

    @Override
    public void getDriverAndVehicleInfo(Long order_id) {
        RetrofitClient.getMineService()
                .getDriverAndVehicleInfo(order_id)
                .compose(new YiChenNetworkTransformer<DriverAndVehicleInfoBean>(mView))
                .subscribe(new YiChenRxCallback<DriverAndVehicleInfoBean>() {
                    // Failure reaches the activity so it can decrement its in-flight driver-info
                    // counter.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((BillOfParcelsActivity) mView).getDriverAndVehicleInfoFailed(code, msg);
                    }

                    // The activity decides whether to cache this answer on a row, and it always
                    // shows the dialog.
                    @Override
                    public void onSuccess(DriverAndVehicleInfoBean bean) {
                        ((BillOfParcelsActivity) mView).getDriverAndVehicleInfoSuccess(bean);
                    }
                });
    }
}
