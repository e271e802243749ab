/*
 * Fetches every bank account from the mine service and passes the list unchanged, even if empty,
 * to SelectBankAccountActivity, to which mView is cast.
 */
package com.telbetix.yichen.ui.inquiry.confirmorder.selectbankaccount;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.BankAccountBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class SelectBankAccountPresenter extends BasePresenter implements SelectBankAccountContract.Presenter {

    @Override
    public void getBankAccount() {
        RetrofitClient.getMineService()
                .getBankAccount()
                .compose(new YiChenNetworkTransformer<List<BankAccountBean>>(mView, false))
                .subscribe(new YiChenRxCallback<List<BankAccountBean>>() {
                    @Override
                    public void onSuccess(List<BankAccountBean> data) {
                        ((SelectBankAccountActivity) mView).getBankAccountSuccess(data);
                    }

                    @Override
                    public void onFailed(String errorCode, String errorMessage) {
                        ((SelectBankAccountActivity) mView).getBankAccountFailed(errorCode, errorMessage);
                    }
                });
    }
}
