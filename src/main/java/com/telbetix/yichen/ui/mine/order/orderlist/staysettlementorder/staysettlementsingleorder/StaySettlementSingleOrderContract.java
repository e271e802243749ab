/*
 * Pairs the display and presenter for this list. The presenter loads the order groups and one
 * group's inquiry details, and the display receives each result, or a failure with a message and
 * an error text.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementsingleorder;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface StaySettlementSingleOrderContract {

    interface Display extends IBaseDisplay {
        void getOrderListSuccess(List<OrderBean> list);

        void getOrderListFailed(String msg, String error);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean inquiryFormGroupVO);

        void getInquiryFormGroupDetailsFailed(String msg, String error);
    }

    interface Presenter extends IBasePresenter {
        void getOrderList();

        void getInquiryFormGroupDetails(Long inquiryGroupId);
    }
}
