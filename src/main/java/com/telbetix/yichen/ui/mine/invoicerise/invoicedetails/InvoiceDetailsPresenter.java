/*
 * Fetches one invoice header by id from the mine service and forwards the outcome to
 * InvoiceDetailsActivity. The request is composed with YiChenNetworkTransformer bound to mView.
 * YiChenRxCallback passes failures to getInvoiceDetailsFailed and the bean to
 * getInvoiceDetailsSuccess.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicedetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.softgarden.baselibrary.base.BasePresenter;

public class InvoiceDetailsPresenter extends BasePresenter
        implements InvoiceDetailsContract.Presenter {

    @Override
    public void getInvoiceDetails(Long id) {
        RetrofitClient.getMineService().getInvoiceDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InvoiceBean>() {
                    // Both callbacks cast mView to InvoiceDetailsActivity, so this presenter works
                    // only with that view.
                    @Override
                    public void onFailed(String code, String message) {
                        ((InvoiceDetailsActivity) mView).getInvoiceDetailsFailed(code, message);
                    }

                    @Override
                    public void onSuccess(InvoiceBean bean) {
                        ((InvoiceDetailsActivity) mView).getInvoiceDetailsSuccess(bean);
                    }
                });
    }


}
