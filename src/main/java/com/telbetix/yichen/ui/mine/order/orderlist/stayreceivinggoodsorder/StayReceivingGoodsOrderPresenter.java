/*
 * Sends the confirm-receipt request for the awaiting-receipt screen and reports the result back to
 * it. confirmReceivingGoods serializes the AlterOrderBean to JSON with Gson and posts it through
 * the mine service's alterOrder call. The callback's failure and success are passed on to the
 * matching display methods.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.AlterOrderBean;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class StayReceivingGoodsOrderPresenter extends CommonOrderPresenter implements StayReceivingGoodsOrderContract.Presenter {


    @Override
    public void confirmReceivingGoods(AlterOrderBean alterOrderBean) {
        // The body is the whole bean as JSON, sent with a UTF-8 JSON content type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), new Gson().toJson(alterOrderBean));
        RetrofitClient.getMineService()
                .alterOrder(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // Both callbacks cast mView to the concrete activity rather than the Display
                    // interface, so this presenter must be attached to
                    // StayReceivingGoodsOrderActivity.
                    @Override
                    public void onFailed(String code, String error) {
                        ((StayReceivingGoodsOrderActivity) mView).confirmReceivingGoodsFailed(code, error);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((StayReceivingGoodsOrderActivity) mView).confirmReceivingGoodsSuccess();
                    }
                });
    }
}
