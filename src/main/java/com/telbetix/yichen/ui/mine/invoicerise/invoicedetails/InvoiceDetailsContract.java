/*
 * Declares the details-screen contract. The Presenter fetches one invoice header by id, and the
 * Display receives either the bean or a failure code and message.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicedetails;

import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface InvoiceDetailsContract {
    interface Display extends IBaseDisplay {
        void getInvoiceDetailsSuccess(InvoiceBean bean);

        void getInvoiceDetailsFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getInvoiceDetails(Long id);
    }
}
