/*
 * Sends two kinds of change requests for an order that is awaiting receipt and reports each
 * outcome back to the view. confirmReceivingGoods wraps a single order entry in an AlterOrderBean,
 * serialises it with Gson into a JSON request body and posts it through alterOrder. writeInvoice
 * calls alterOrderDetails with only the order number and invoice id set. Both calls pass through a
 * YiChenNetworkTransformer built on mView and cast mView to StayReceivingGoodsOrderDetailsFragment
 * in their callbacks, so this presenter must be attached to that fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.stayreceivinggoodsorderdetails;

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
 * 待收货订单详情Presenter
 */
public class StayReceivingGoodsOrderDetailsPresenter extends CommonOrderDetailsPresenter implements StayReceivingGoodsOrderDetailsContract.Presenter {

    /**
     * 确认收货
     */
    @Override
    public void confirmReceivingGoods(Long orderId, String orderNumber, Long productId, Long detailId) {
        List<AlterOrderBean.OrderListBean> orderList = new ArrayList<>();
        // The ids go through String.valueOf, so a null orderId, detailId or productId is sent as
        // the text "null" instead of failing here; the last field is the fixed literal "3".
        orderList.add(new AlterOrderBean.OrderListBean(String.valueOf(orderId), "", orderNumber, String.valueOf(detailId), String.valueOf(productId), "3"));
        Gson gson = new Gson();
        AlterOrderBean alterOrderBean = new AlterOrderBean(orderList);
        String json = gson.toJson(alterOrderBean);
        // The body is built from the Gson string with an explicit UTF-8 JSON media type, so the
        // server reads it as JSON.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
        RetrofitClient.getMineService()
                .alterOrder(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((StayReceivingGoodsOrderDetailsFragment) mView).confirmReceivingGoodsFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((StayReceivingGoodsOrderDetailsFragment) mView).confirmReceivingGoodsSuccess();
                    }
                });
    }

    /**
     * 写发票
     */
    @Override
    public void writeInvoice(String orderNumber, Long invoiceId) {
        // Only the order number and the sixth argument, the invoice id, carry values; every other
        // field is passed as null.
        RetrofitClient.getMineService().alterOrderDetails(orderNumber,
                null,
                null,
                null,
                null,
                invoiceId,
                null)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((StayReceivingGoodsOrderDetailsFragment) mView).writeInvoiceFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((StayReceivingGoodsOrderDetailsFragment) mView).writeInvoiceSuccess(invoiceId);
                    }
                });
    }
}
