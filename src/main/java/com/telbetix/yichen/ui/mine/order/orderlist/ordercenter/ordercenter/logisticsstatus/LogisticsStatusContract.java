/*
 * Pairs a view-side interface with a presenter-side one for the logistics status page. The
 * presenter offers two loads, the order list and the details of one inquiry form group, and each
 * load reports back through either a success callback with its payload or a failed callback with a
 * code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.ordercenter.logisticsstatus;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface LogisticsStatusContract {

    interface Display extends IBaseDisplay {

        /**
         * 成功返回物流状态订单
         */
        void getLogisticsStatusOrderSuccess(List<OrderBean> payload);

        /**
         * 失败返回物流状态订单
         */
        void getLogisticsStatusOrderFailed(String code, String message);

        /**
         * 成功返回询价单组下的数据
         */
        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean payload);

        /**
         * 失败返回询价单组下的数据
         */
        void getInquiryFormGroupDetailsFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        /**
         * 获取物流状态订单
         */
        void getLogisticsStatusOrder();

        /**
         * 获取询价单组下的数据
         */
        void getInquiryFormGroupDetails(Long inquiryFormGroupId);
    }
}
