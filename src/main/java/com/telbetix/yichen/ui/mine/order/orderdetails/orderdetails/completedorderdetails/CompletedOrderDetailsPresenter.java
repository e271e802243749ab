/*
 * Sends the completed-order network requests and reports the results back to the fragment.
 * deleteOrder posts a JSON body describing one order to alterOrder, and reOrder calls repurchase
 * with the order number. Both requests go through YiChenNetworkTransformer bound to mView. Each
 * callback casts mView to CompletedOrderDetailsFragment, so this presenter must be attached to
 * that fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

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

public class CompletedOrderDetailsPresenter extends CommonOrderDetailsPresenter implements CompletedOrderDetailsContract.Presenter {

    @Override
    public void deleteOrder(Long orderId, String orderNumber, Long sheetId, Long projectId) {
        // The request holds a list with one entry: the order id as a string, the fixed value "1",
        // the order number and three null fields.
        List<AlterOrderBean.OrderListBean> orderList = new ArrayList<>();
        orderList.add(new AlterOrderBean.OrderListBean(String.valueOf(orderId), "1", orderNumber, null, null, null));
        AlterOrderBean alterOrderBean = new AlterOrderBean(orderList);
        // Gson serialises the bean, and the result is wrapped as a UTF-8 application/json request
        // body.
        String json = new Gson().toJson(alterOrderBean);
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        // The response is typed as Object because success only signals that the call completed;
        // its body is never read.
        RetrofitClient.getMineService()
                .alterOrder(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {

                    // On failure, the server code and message are passed to the fragment
                    // unchanged.
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CompletedOrderDetailsFragment) mView).deleteOrderFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((CompletedOrderDetailsFragment) mView).deleteOrderSuccess();
                    }
                });
    }

    @Override
    public void reOrder(String orderNumber) {
        RetrofitClient.getMineService()
                .repurchase(orderNumber)
                .compose(new YiChenNetworkTransformer<List<Long>>(mView))
                .subscribe(new YiChenRxCallback<List<Long>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((CompletedOrderDetailsFragment) mView).reOrderFailed(code, msg);
                    }

                    // Only the first id in the returned list is passed on, and the fragment builds
                    // its SelectInquiryFormBean from that id.
                    @Override
                    public void onSuccess(List<Long> aLongs) {
                        ((CompletedOrderDetailsFragment) mView).reOrderSuccess(aLongs.get(0));
                    }
                });
    }

}
