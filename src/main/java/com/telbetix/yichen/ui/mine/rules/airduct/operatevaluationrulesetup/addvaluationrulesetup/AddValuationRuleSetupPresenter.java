/*
 * Sends a new valuation rule to the server. The bean is serialized to JSON with Gson and posted
 * through the mine service. The outcome is routed back to the add screen's success or failure
 * callback.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup;

import com.google.gson.Gson;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpPresenter;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class AddValuationRuleSetupPresenter extends OperateValuationRuleSetUpPresenter
        implements AddValuationRuleSetupContract.Presenter {

    @Override
    public void addValuationRuleSetup(AirDuctValuationRuleBean ruleBean) {
        // Gson writes the bean's fields as a JSON object and by default leaves out null fields;
        // the body is sent with a UTF-8 JSON media type.
        RequestBody body = RequestBody.create(MediaType.parse("application/json; " +
                "charset=utf-8"), new Gson().toJson(ruleBean));
        RetrofitClient.getMineService().addAirDuctValuationRuleDetails(body)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((AddValuationRuleSetupActivity)mView).addValuationRuleSetupFailed(code, message);
                    }

                    @Override
                    public void onSuccess(Object result) {
                        ((AddValuationRuleSetupActivity)mView).addValuationRuleSetupSuccess();
                    }
                });
    }
}
