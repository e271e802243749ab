/*
 * Declares the presenter and display pair for the details of an order awaiting receipt. The
 * presenter confirms receipt and attaches a chosen invoice to an order by order number. Each
 * outcome returns to the display either as a success or as a failure with a code and a message,
 * and the display also inherits the common order-details contract.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface StayReceivingGoodsOrderDetailsContract {
    interface Display extends CommonOrderDetailsContract {
        void confirmReceivingGoodsSuccess();

        void confirmReceivingGoodsFailed(String code, String msg);

        void writeInvoiceSuccess(Long invoiceId);

        void writeInvoiceFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 确认收货
         *
         * @param orderId
         * @param orderNumber
         * @param sheetId
         * @param projectId
         */
        void confirmReceivingGoods(Long orderId, String orderNumber, Long sheetId, Long projectId);

        /**
         * 开票
         *
         * @param orderNumber 订单号
         * @param invoiceId 发票id
         */
        void writeInvoice(String orderNumber, Long invoiceId);
    }
}
