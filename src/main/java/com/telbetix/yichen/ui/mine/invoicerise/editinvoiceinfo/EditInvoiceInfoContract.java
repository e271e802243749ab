/*
 * Declares the edit-screen contract. The Display adds success and failure callbacks for both
 * editing and deleting to the shared form Display. The Presenter offers editInvoiceInfo, which
 * takes the original bean for its id, and deleteInvoiceInfo, which needs only the id.
 */
package com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo;

import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface EditInvoiceInfoContract {
    interface Display extends OperateInvoiceInfoContract.Display {
        /**
         * Receives the same bean that was passed to editInvoiceInfo.
         */
        void editInvoiceInfoSuccess(InvoiceBean bean);

        void editInvoiceInfoFailed(String code, String message);

        void deleteInvoiceInfoSuccess();

        void deleteInvoiceInfoFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void editInvoiceInfo(InvoiceBean bean, String businessName, String taxNumber, String address, String phone,
                             String bankAccount, String invoiceType, String isDefault);

        void deleteInvoiceInfo(long invoiceId);
    }
}
