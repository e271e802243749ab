/*
 * Declares the calls between the closed-order detail screen and its presenter: delete, cancel
 * close and repurchase. The display answers each call with a success callback or a failed callback
 * that carries the server code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ClosedOrderDetailsContract {
    interface Presenter extends IBasePresenter {
        void deleteOrder(Long orderNumber,String newOrderNumber,Long sheetId,Long projectId);
        void cancelClose(String orderNumber);

        void repurchase(String orderNumber);
    }

    interface Display extends CommonOrderDetailsContract {

        void deleteOrderSuccess();

        void deleteOrderFailed(String code, String msg);

        void cancelCloseSuccess();

        void cancelCloseFailed(String code, String msg);

        /**
         * Receives the inquiry id produced by the repurchase request.
         */
        void repurchaseSuccess(Long inquiryId);

        void repurchaseFailed(String code, String msg);
    }
}
