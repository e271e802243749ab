/*
 * Sends a new invoice header to the mine service and routes the outcome back to the activity. The
 * request is composed with YiChenNetworkTransformer bound to mView. YiChenRxCallback's onFailed
 * goes to addInvoiceInfoFailed and onSuccess goes to addInvoiceInfoSuccess.
 */
package com.telbetix.yichen.ui.mine.invoicerise.addinvoiceinfo;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoPresenter;

public class AddInvoiceInfoPresenter extends OperateInvoiceInfoPresenter
        implements AddInvoiceInfoContract.Presenter {

    @Override
    public void addInvoiceInfo(String businessName, String taxNumber, String address, String phone,
                               String bankAccount, String invoiceType, String isDefault) {
        // Arguments pass through in the order the contract declares them. The response body is
        // ignored, and only success or failure is reported.
        RetrofitClient.getMineService().addInvoiceInfo(businessName, taxNumber, address, phone,
                bankAccount, invoiceType, isDefault)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // Both callbacks cast mView to AddInvoiceInfoActivity, so this presenter works
                    // only with that view.
                    @Override
                    public void onFailed(String code, String message) {
                        ((AddInvoiceInfoActivity) mView).addInvoiceInfoFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((AddInvoiceInfoActivity) mView).addInvoiceInfoSuccess();
                    }
                });
    }
}
