/*
 * Sends the after-sale application as a JSON body and reports the outcome to the activity.
 * applyAfterSale serializes the bean with Gson and posts it through the mine service. It then
 * routes the result to applyAfterSaleSuccess or applyAfterSaleFailed on the view.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.softgarden.baselibrary.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class ApplyAfterSalePresenter extends BasePresenter implements ApplyAfterSaleContract.Presenter {
    @Override
    public void applyAfterSale(ApplyAfterSaleBean afterSaleBean) {

        // The body is raw JSON in UTF-8, so the field names sent are exactly those Gson produces
        // from ApplyAfterSaleBean.
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        String s = new Gson().toJson(afterSaleBean);

        RequestBody body = RequestBody.create(JSON, s);
        RetrofitClient.getMineService()
                .applyAfterSale(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {

                        // A null or empty message is replaced with the localized submit_fail1 text
                        // before being passed on.
                        if (TextUtils.isEmpty(msg))
                            msg = ((ApplyAfterSaleActivity) mView).getString(R.string.submit_fail1);
                        ((ApplyAfterSaleActivity) mView).applyAfterSaleFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object data) {
                        ((ApplyAfterSaleActivity) mView).applyAfterSaleSuccess();
                    }
                });
    }
}
