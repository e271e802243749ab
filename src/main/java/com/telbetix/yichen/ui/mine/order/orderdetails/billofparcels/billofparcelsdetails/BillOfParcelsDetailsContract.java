/*
 * Pairs the request and the view callbacks for this screen. The presenter's
 * getBillOfParcelsDetails takes two ids, and its outcome reaches the view through one of the two
 * Display methods: success with the fetched bean, or failure with an error code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.billofparcels.billofparcelsdetails;

import com.telbetix.yichen.bean.mine.SheetBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 装货清单详情页
 */
public interface BillOfParcelsDetailsContract {

    interface Display extends IBaseDisplay{

        /**
         * 获取装货清单详情信息成功
         * @param bean
         */
        void getBillOfParcelsDetailsSuccess(SheetBean bean);

        /**
         * 获取装货清单详情信息失败
         * @param errorCode
         * @param errorMessage
         */
        void getBillOfParcelsDetailsFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter{

        /**
         * 获取装货清单详情信息
         * @param inquiryFormId
         * @param inquiryFormTakeDownOrderId
         */
        void getBillOfParcelsDetails(Long inquiryFormId, Long inquiryFormTakeDownOrderId);
    }
}
