/*
 * Fetches the invoice-type dictionary from the mine service and hands the outcome to the attached
 * view. Each call sends a fresh request, and exactly one of the view's two callbacks ends it.
 */
package com.telbetix.yichen.ui.mine.invoicerise.operateinvoiceinfo;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.Constants;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.ArrayList;

/**
 * Loads the invoice types (dictionary "invoice_type") for OperateInvoiceInfoActivity.
 */
public class OperateInvoiceInfoPresenter extends BasePresenter implements OperateInvoiceInfoContract.Presenter {

    @Override
    public void getInvoiceType() {
        // The request is built and subscribed on every call; nothing is cached, so calling twice
        // sends two requests and can deliver two callbacks.
        RetrofitClient.getMineService()
                .getDictByType1(Constants.DICT_TYPE_INVOICE)
                .compose(new YiChenNetworkTransformer<ArrayList<DictParcelableBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<DictParcelableBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictParcelableBean> data) {
                        ((OperateInvoiceInfoActivity) mView).getInvoiceTypeSuccess(data);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((OperateInvoiceInfoActivity) mView).getInvoiceTypeFailed(code, message);
                    }
                });
    }
}
