/*
 * Sends edits and deletions of an invoice header to the mine service, both through its
 * editInvoiceInfo endpoint. Each request is composed with YiChenNetworkTransformer bound to mView.
 * Its YiChenRxCallback forwards failure or success to the matching EditInvoiceInfoActivity
 * callback, and response bodies are ignored.
 */
package com.telbetix.yichen.ui.mine.invoicerise.editinvoiceinfo;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo.OperateInvoiceInfoPresenter;

public class EditInvoiceInfoPresenter extends OperateInvoiceInfoPresenter
        implements EditInvoiceInfoContract.Presenter {

    @Override
    public void deleteInvoiceInfo(long invoiceId) {
        // Deletion reuses the edit call with all seven fields empty and "1" as the last argument,
        // where editInvoiceInfo passes "". For id 42 the call is (42, "", "", "", "", "", "", "",
        // "1").
        RetrofitClient.getMineService().editInvoiceInfo(invoiceId, "", "", "", "",
                "", "", "", "1")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // All callbacks cast mView to EditInvoiceInfoActivity, so this presenter works
                    // only with that view.
                    @Override
                    public void onFailed(String code, String message) {
                        ((EditInvoiceInfoActivity) mView).deleteInvoiceInfoFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object bean) {
                        ((EditInvoiceInfoActivity) mView).deleteInvoiceInfoSuccess();
                    }
                });
    }

    @Override
    public void editInvoiceInfo(InvoiceBean bean, String businessName, String taxNumber, String address,
                                String phone, String bankAccount, String invoiceType, String isDefault) {
        // The id comes from the original bean, so the request targets that record. The final empty
        // string fills the slot where deleteInvoiceInfo passes "1".
        RetrofitClient.getMineService().editInvoiceInfo(bean.getId(), businessName, taxNumber, address, phone,
                bankAccount, invoiceType, isDefault, "")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((EditInvoiceInfoActivity) mView).editInvoiceInfoFailed(code, message);
                    }

                    // Success hands back the caller's own bean, which does not reflect the edited
                    // values.
                    @Override
                    public void onSuccess(Object result) {
                        ((EditInvoiceInfoActivity) mView).editInvoiceInfoSuccess(bean);
                    }
                });
    }

}
