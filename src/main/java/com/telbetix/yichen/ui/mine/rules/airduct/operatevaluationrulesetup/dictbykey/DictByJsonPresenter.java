/*
 * Posts the caller's JSON string unchanged as the body of the dictionary lookup. It passes the
 * parsed DictAndKeyBean, or the failure code and message, back to DictByJsonActivity.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.dictbykey;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.DictAndKeyBean;
import com.softgarden.baselibrary.base.BasePresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class DictByJsonPresenter extends BasePresenter implements DictByJsonContract.Presenter{

    @Override
    public void getDictByKey(String formatStr) {
        // The string is not checked or parsed; it is sent as-is with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset=utf-8"), formatStr);
        RetrofitClient.getMineService().getDictByKey(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<DictAndKeyBean>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((DictByJsonActivity)mView).getDictByKeyFailed(code, message);
                    }

                    @Override
                    public void onSuccess(DictAndKeyBean bean) {
                        ((DictByJsonActivity)mView).getDictByKeySuccess(bean);
                    }
                });
    }
}
