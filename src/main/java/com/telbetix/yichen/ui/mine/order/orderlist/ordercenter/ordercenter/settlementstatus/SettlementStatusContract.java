/*
 * Pairs the settlement page's two presenter requests with the view callbacks that receive their
 * results: one pair for the order list and one for a group's inquiry form details, each with a
 * success and a failure callback.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.settlementstatus;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SettlementStatusContract {
    interface Display extends IBaseDisplay {

        /**
         * 获取待支付中/定金已支付订单返回
         */
        void getSettlementStatusOrderSuccess(List<OrderBean> data);

        void getSettlementStatusOrderFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取待支付中/定金已支付
         */
        void getSettlementStatusOrder();

        /**
         * Takes the id of the group whose details are loaded.
         */
        void getInquiryFormGroupDetails(Long groupListId);

    }
}
