/*
 * Pairs the bank-account picker's one request with its two outcomes: the full account list on
 * success, or the server's error code and message on failure.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount;

import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SelectBankAccountContract {

    interface Display extends IBaseDisplay {

        void getBankAccountSuccess(List<BankAccountBean> data);

        void getBankAccountFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        void getBankAccount();
    }
}
