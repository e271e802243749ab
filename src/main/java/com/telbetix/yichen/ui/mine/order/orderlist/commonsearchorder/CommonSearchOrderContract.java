/*
 * Defines the two sides of the order-search screen: Presenter starts the order search and the
 * group-details fetch, and Display receives one success and one failure callback for each, the
 * failures carrying a code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.commonsearchorder;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface CommonSearchOrderContract {

    interface Display extends IBaseDisplay {

        void searchOrderListSuccess(List<OrderBean> data);

        void searchOrderListFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

    }

    interface Presenter extends IBasePresenter {

        void searchOrderList(String keyword, String orderStatus, String orderStausType, String payStatus);

        void getInquiryFormGroupDetails(Long id);

    }

}
