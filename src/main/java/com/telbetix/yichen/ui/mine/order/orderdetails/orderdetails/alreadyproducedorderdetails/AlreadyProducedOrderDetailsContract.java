/*
 * Pairs the produced-order details view with its presenter. The presenter starts the cancel,
 * repurchase and attach-invoice requests, and the Display gets one success callback and one
 * failure callback for each request, with every failure carrying a code and a message.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * 已生产订单详情
 */
public interface AlreadyProducedOrderDetailsContract {

    interface Display extends CommonOrderDetailsContract {

        void cancelOrderSuccess();

        void cancelOrderFailed(String code, String message);

        /**
         * Receives the sheet id that the repurchase produced, which the view uses to open the new
         * inquiry.
         */
        void repurchaseSuccess(Long sheetId);

        void repurchaseFailed(String code, String message);

        void writeInvoiceSuccess(Long invoiceId);

        void writeInvoiceFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void cancelOrder(Long orderId, String orderNumber, Long sheetId, Long projectId);

        void repurchase(String orderNumber);

        /**
         * The presenter passes invoiceId back unchanged to writeInvoiceSuccess.
         */
        void writeInvoice(String orderNumber, Long invoiceId);
    }
}
