/*
 * Sends the closed-order actions to the mine service and routes each result back to the fragment.
 * Each method builds a request, composes it with YiChenNetworkTransformer around mView, and
 * subscribes a YiChenRxCallback. That callback's onFailed and onSuccess call the matching Display
 * method. Every callback casts mView to ClosedOrderDetailsFragment, so the presenter must be
 * attached to that fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.closedorderdetails;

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

public class ClosedOrderDetailsPresenter extends CommonOrderDetailsPresenter implements ClosedOrderDetailsContract.Presenter {
    @Override
    public void deleteOrder(Long orderId, String orderNumber,Long sheetId,Long projectId) {
        // Delete goes through alterOrder as a one-element order list. Its entry holds the order id
        // as text, the value "1" and the order number, with the other three fields null. A null id
        // becomes the text "null" through String.valueOf.
        List<AlterOrderBean.OrderListBean> orderList = new ArrayList<>();
        orderList.add(new AlterOrderBean.OrderListBean(String.valueOf(orderId), "1",orderNumber, null, null, null));
        // The list is wrapped in an AlterOrderBean, serialized by Gson and sent as a UTF-8 JSON
        // body.
        RequestBody requestBody1 = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new AlterOrderBean(orderList)));
        RetrofitClient.getMineService().alterOrder(requestBody1).compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((ClosedOrderDetailsFragment) mView).deleteOrderFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((ClosedOrderDetailsFragment) mView).deleteOrderSuccess();
                    }
                });
    }

    @Override
    public void cancelClose(String orderNumber) {
        // Cancel close sends only the order number.
        RetrofitClient.getMineService().cancelClose(orderNumber).compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((ClosedOrderDetailsFragment) mView).cancelCloseFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((ClosedOrderDetailsFragment) mView).cancelCloseSuccess();
                    }
                });
    }

    @Override
    public void repurchase(String orderNumber) {
        // Repurchase answers with a list of ids, and only the first is passed to
        // repurchaseSuccess. The list must hold at least one element, or get(0) throws.
        RetrofitClient.getMineService().repurchase(orderNumber).compose(new YiChenNetworkTransformer<List<Long>>(mView))
                .subscribe(new YiChenRxCallback<List<Long>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((ClosedOrderDetailsFragment) mView).repurchaseFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<Long> longs) {
                        ((ClosedOrderDetailsFragment) mView).repurchaseSuccess(longs.get(0));
                    }
                });
    }
}
