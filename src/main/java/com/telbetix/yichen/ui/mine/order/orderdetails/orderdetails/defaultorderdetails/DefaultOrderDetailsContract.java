/*
 * Pairs this order screen's view and presenter: the presenter's writeInvoice attaches an invoice
 * id to an order, and the view receives either that id or a failure code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.defaultorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface DefaultOrderDetailsContract {

    interface Display extends CommonOrderDetailsContract {

        void writeInvoiceSuccess(Long invoiceId);

        void writeInvoiceFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {

        void writeInvoice(String orderId, Long invoiceId);
    }

}
