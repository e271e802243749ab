/*
 * Sends the three produced-order requests through RetrofitClient's mine service. Each request is
 * composed with a YiChenNetworkTransformer tied to mView and subscribed with a YiChenRxCallback
 * that forwards to the matching Display method. Every callback casts mView to
 * AlreadyProducedOrderDetailsFragment, so the presenter works only when attached to that fragment.
 * Cancel sends a JSON body to alterOrder, while repurchase and attach-invoice pass plain
 * arguments.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.alreadyproducedorderdetails;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.AlterOrderBean;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsPresenter;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 已生产订单详情
 */
public class AlreadyProducedOrderDetailsPresenter extends CommonOrderDetailsPresenter implements AlreadyProducedOrderDetailsContract.Presenter {

    @Override
    public void cancelOrder(final Long orderId, String orderNumber, Long sheetId, Long projectId) {
        // Builds a one-element order list. Ids are turned into text with String.valueOf, so a null
        // Long becomes the string "null". The second field is an empty string and the last is the
        // fixed value "7".
        List<AlterOrderBean.OrderListBean> data = new ArrayList<>();
        AlterOrderBean.OrderListBean orderBean = new AlterOrderBean.OrderListBean(String.valueOf(orderId), "",
                orderNumber, String.valueOf(projectId), String.valueOf(sheetId), "7");
        data.add(orderBean);
        // Gson serializes the wrapper into JSON, which is sent as a UTF-8 application/json request
        // body.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new AlterOrderBean(data)));
        RetrofitClient.getMineService()
                .alterOrder(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {

                    @Override
                    public void onFailed(String code, String message) {
                        ((AlreadyProducedOrderDetailsFragment) mView).cancelOrderFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((AlreadyProducedOrderDetailsFragment) mView).cancelOrderSuccess();
                    }
                });
    }

    @Override
    public void repurchase(String orderNumber) {
        RetrofitClient.getMineService()
                .repurchase(orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<Long>>() {

                    @Override
                    public void onFailed(String code, String message) {
                        ((AlreadyProducedOrderDetailsFragment) mView).repurchaseFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<Long> result) {
                        ((AlreadyProducedOrderDetailsFragment) mView).repurchaseSuccess(result.get(0));
                    }
                });
    }

    @Override
    public void writeInvoice(String orderNumber, final Long invoiceId) {
        RetrofitClient.getMineService()
                .alterOrderDetails(orderNumber, null, null, null, null, invoiceId, null)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {

                    @Override
                    public void onFailed(String code, String message) {
                        ((AlreadyProducedOrderDetailsFragment) mView).writeInvoiceFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((AlreadyProducedOrderDetailsFragment) mView).writeInvoiceSuccess(invoiceId);
                    }
                });
    }
}
