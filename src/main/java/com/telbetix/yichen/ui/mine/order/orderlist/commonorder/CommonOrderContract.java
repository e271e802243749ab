/*
 * MVP contract for the common order screen: the presenter starts the order-list and
 * inquiry-group-detail requests, and the display receives each outcome as a success with data or a
 * failure with a code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonorder;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface CommonOrderContract {

    interface Display extends IBaseDisplay {

        void getOrderListSuccess(List<OrderBean> orderBeans);

        void getOrderListFailed(String code, String error);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean queryGroupExtendBean);

        void getInquiryFormGroupDetailsFailed(String code, String error);
    }


    interface Presenter extends IBasePresenter {

        /**
         * Status and paging values are passed as strings and go into the request unchanged.
         */
        void getOrderList( String logisticsStatus, String pageNum, String pageSize);

        void getInquiryFormGroupDetails(Long queryGroupId);

    }
}
