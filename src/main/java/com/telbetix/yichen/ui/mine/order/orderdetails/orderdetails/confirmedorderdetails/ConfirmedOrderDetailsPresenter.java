/*
 * Sends cancel and repurchase requests through the Retrofit mine service and reports the results
 * to the confirmed-order fragment. Both requests pass through a YiChenNetworkTransformer built
 * with mView and end in a YiChenRxCallback. Every callback casts mView to
 * ConfirmedOrderDetailsFragment, so this presenter works only when attached to that fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.confirmedorderdetails;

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

public class ConfirmedOrderDetailsPresenter extends CommonOrderDetailsPresenter implements ConfirmedOrderDetailsContract.Presenter {

    @Override
    public void cancelOrder(Long orderId, String orderNumber, Long sheetId, Long projectId) {
        // The cancel request is a one-entry order list. Ids are turned into text with
        // String.valueOf, so a null Long is sent as the text "null".
        List<AlterOrderBean.OrderListBean> orderList = new ArrayList<>();
        orderList.add(new AlterOrderBean.OrderListBean(String.valueOf(orderId), "", orderNumber, String.valueOf(projectId), String.valueOf(sheetId), "7"));
        // The bean is serialized to JSON with Gson and sent as a UTF-8 JSON request body.
        RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(new AlterOrderBean(orderList)));
        RetrofitClient.getMineService().alterOrder(requestBody).compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<Object>() {
            @Override
            public void onFailed(String code, String msg) {
                ((ConfirmedOrderDetailsFragment)mView).cancelOrderFailed(code, msg);
            }

            @Override
            public void onSuccess(Object result) {
                ((ConfirmedOrderDetailsFragment)mView).cancelOrderSuccess();
            }
        });
    }

    @Override
    public void repurchase(String orderNumber) {
        // Repurchase is keyed only by the order number, and the server answers with a list of ids.
        RetrofitClient.getMineService().repurchase(orderNumber).compose(new YiChenNetworkTransformer<>(mView)).subscribe(new YiChenRxCallback<List<Long>>() {
            @Override
            public void onFailed(String code, String msg) {
                ((ConfirmedOrderDetailsFragment)mView).repurchaseFailed(code, msg);
            }

            @Override
            public void onSuccess(List<Long> result) {
                ((ConfirmedOrderDetailsFragment)mView).repurchaseSuccess(result.get(0));
            }
        });
    }
}
