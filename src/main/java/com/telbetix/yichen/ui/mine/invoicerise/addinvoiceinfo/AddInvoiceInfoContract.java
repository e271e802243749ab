/*
 * Declares the add-screen contract. The Display adds a success callback and a failure callback to
 * the shared invoice form Display. The Presenter takes the seven form values, with isDefault given
 * as "Y" or "N" by the activity.
 */
package com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo;

import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AddInvoiceInfoContract {
    interface Display extends OperateInvoiceInfoContract.Display {
        void addInvoiceInfoSuccess();

        void addInvoiceInfoFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void addInvoiceInfo(String businessName, String taxNumber, String address, String phone,
                            String bankAccount, String invoiceType, String isDefault);
    }
}
