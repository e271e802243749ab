package com.telbetix.yichen.ui.mine.invoicerise.invoicelist;

import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * MVP contract for the invoice header list: one load request and its two outcomes.
 */
public interface InvoiceListContract {

    interface Presenter extends IBasePresenter {

        void getInvoiceList();
    }

    interface Display extends IBaseDisplay {

        void getInvoiceListSuccess(List<InvoiceBean> data);

        void getInvoiceListFailed(String code, String message);
    }
}
