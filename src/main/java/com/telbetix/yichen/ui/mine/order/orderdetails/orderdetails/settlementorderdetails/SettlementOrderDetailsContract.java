/*
 * Declares both sides of the settlement order screen: the presenter's two requests, and the
 * display's success and failure callbacks for each.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails;

import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface SettlementOrderDetailsContract {

    interface Display extends IBaseDisplay {
        void getOrderDetailsSuccess(ArrayList<OrderDetailsBean> data);
        void getOrderDetailsFailed(String code, String message);

        /**
         * Receives the link string that is later passed into the chat order info.
         */
        void getShareLinkSuccess(String shareLink);
        void getShareLinkFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getOrderDetails(Long inquiryFromId, String orderNumber);
        void getShareLink(Long inquiryFromId, String orderNumber);
    }
}
