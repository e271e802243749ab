/*
 * Pairs the form's single request for invoice types with its two outcomes on the display: the type
 * list on success, or a code and message on failure.
 */
package com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo;

import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

/**
 * The shared invoice form: loading the invoice types to choose from.
 */
public interface OperateInvoiceInfoContract {

    interface Presenter extends IBasePresenter {
        void getInvoiceType();
    }

    interface Display extends IBaseDisplay {
        void getInvoiceTypeSuccess(ArrayList<DictParcelableBean> list);

        /**
         * The code and message are the ones the network callback's onFailed receives, passed
         * through unchanged by the presenter.
         */
        void getInvoiceTypeFailed(String code, String message);
    }
}
