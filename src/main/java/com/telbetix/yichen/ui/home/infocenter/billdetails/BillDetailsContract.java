/*
 * Declares the two sides of the bill-details screen. The presenter takes a message id and loads
 * one bill, and the display receives either the bean or an error code with a message.
 */
package com.telbetix.yichen.ui.home.infocenter.billdetails;

import com.telbetix.yichen.bean.home.BillDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface BillDetailsContract {

    interface Display extends IBaseDisplay {

        void getBillDetailsSuccess(BillDetailsBean bean);

        void getBillDetailsFailed(String errorCode, String message);
    }

    interface Presenter extends IBasePresenter {

        void getBillDetails(Long id);
    }
}
