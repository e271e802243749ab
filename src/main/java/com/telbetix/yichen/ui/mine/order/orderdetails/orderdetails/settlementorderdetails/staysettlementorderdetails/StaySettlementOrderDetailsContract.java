/*
 * Contract between the awaiting-settlement detail screen and its presenter for the cancel-close
 * request and its two outcomes.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface StaySettlementOrderDetailsContract {

    interface Display extends CommonOrderDetailsContract {

        void cancelCloseSuccess();
        /**
         * Receives both the error code and the message; the shown fragment only displays the
         * message.
         */
        void cancelCloseFailed(String code,String msg);
    }

    interface Presenter extends IBasePresenter {

        void cancelClose(String orderNumber);
    }
}
