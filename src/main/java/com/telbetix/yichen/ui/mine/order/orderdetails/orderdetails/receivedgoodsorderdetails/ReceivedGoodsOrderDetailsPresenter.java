/*
 * Records an invoice against an order. It calls the mine service's alterOrderDetails with only the
 * order id and the invoice id filled in and every other argument null, then forwards the result to
 * the fragment's writeInvoiceSuccess or writeInvoiceFailed.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.receivedgoodsorderdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsPresenter;

public class ReceivedGoodsOrderDetailsPresenter extends CommonOrderDetailsPresenter implements ReceivedGoodsOrderDetailsContract.Presenter {

    @Override
    public void writeInvoice(String orderId, Long invoiceId) {
        RetrofitClient.getMineService()
                .alterOrderDetails(orderId, null, null, null, null, invoiceId, null)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {

                    // mView is cast to ReceivedGoodsOrderDetailsFragment, so this presenter must
                    // be attached to that fragment.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((ReceivedGoodsOrderDetailsFragment) mView).writeInvoiceFailed(code, msg);
                    }

                    // The response body is not read; success hands back the invoiceId that was
                    // sent.
                    @Override
                    public void onSuccess(Object body) {
                        ((ReceivedGoodsOrderDetailsFragment) mView).writeInvoiceSuccess(invoiceId);
                    }

                });
    }

}
