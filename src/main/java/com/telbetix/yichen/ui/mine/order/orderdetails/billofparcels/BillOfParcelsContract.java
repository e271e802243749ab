/*
 * Pairs the bill-of-parcels presenter requests with the display callbacks. Each request has one
 * success and one failure method on the display.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels;

import com.telbetix.yichen.bean.mine.BillOfParcelsBean;
import com.telbetix.yichen.bean.mine.DriverAndVehicleInfoBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface BillOfParcelsContract {

    interface Presenter extends IBasePresenter {

        void getBillOfParcels(Long inquiryId);

        /**
         * The activity passes the row's shipper information sheet id here.
         */
        void getDriverAndVehicleInfo(Long order_id);
    }

    interface Display extends IBaseDisplay {

        /**
         * Receives the list exactly as delivered, and the activity appends it to its adapter.
         */
        void getBillOfParcelsSuccess(List<BillOfParcelsBean> data);

        void getBillOfParcelsFailed(String code, String msg);

        void getDriverAndVehicleInfoSuccess(DriverAndVehicleInfoBean bean);

        void getDriverAndVehicleInfoFailed(String code, String msg);
    }
}
