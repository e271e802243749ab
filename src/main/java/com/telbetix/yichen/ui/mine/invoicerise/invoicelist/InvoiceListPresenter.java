/*
 * Fetches the invoice headers and routes the result to the screen. The transformer is given the
 * view, and both outcomes cast the view to InvoiceListActivity, so this presenter serves only that
 * screen and its subclasses.
 */
package com.telbetix.yichen.ui.mine.invoicerise.invoicelist;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.InvoiceBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

/**
 * Loads the user's invoice headers for every InvoiceListActivity.
 */
public class InvoiceListPresenter extends BasePresenter implements InvoiceListContract.Presenter {

    @Override
    public void getInvoiceList() {
        // Each call sends a new request. Nothing here drops an earlier one that is still running.
        RetrofitClient.getMineService()
                .getInvoieAccount()
                .compose(new YiChenNetworkTransformer<List<InvoiceBean>>(mView))
                .subscribe(new YiChenRxCallback<List<InvoiceBean>>() {
                    @Override
                    public void onSuccess(List<InvoiceBean> data) {
                        ((InvoiceListActivity) mView).getInvoiceListSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((InvoiceListActivity) mView).getInvoiceListFailed(code, message);
                    }
                });
    }
}
