/*
 * Pairs the confirmed-order screen with its presenter for two actions, cancel and repurchase. Each
 * action reports back through either a success callback or a failure callback that carries a code
 * and a message, and the display also inherits the common order-details contract.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ConfirmedOrderDetailsContract {
    interface Display extends CommonOrderDetailsContract {
        void cancelOrderSuccess();
        void cancelOrderFailed(String code, String msg);
        void repurchaseSuccess(Long inquiryId);
        void repurchaseFailed(String code, String msg);
    }
    interface Presenter extends IBasePresenter {
        void cancelOrder(Long orderId, String orderNumber, Long sheetId, Long projectId);
        void repurchase(String orderNumber);
    }
}
