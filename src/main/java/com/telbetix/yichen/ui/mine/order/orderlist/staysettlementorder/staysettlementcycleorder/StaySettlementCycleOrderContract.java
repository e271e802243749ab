/*
 * Pairs the presenter requests for the cycle order list and for one team's inquiry-form group
 * details with the display callbacks that receive each result, or a failure code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.staysettlementorder.staysettlementcycleorder;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.CycleOrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface StaySettlementCycleOrderContract {
    interface Presenter extends IBasePresenter {
        void getOrderList();

        /**
         * Takes the id of the team child whose details are to be shown.
         */
        void getInquiryFormGroupDetails(Long id);

    }

    interface Display extends IBaseDisplay {
        void getOrderListSuccess(List<CycleOrderBean> list);

        void getOrderListFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean bean);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

    }
}
