/*
 * Sends the new rule's name and type to the mine service and passes the result back to the dialog,
 * including the callback's error code and message when the request fails.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.addvaluationrule;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class AddValuationRulePresenter extends BasePresenter implements AddValuationRuleContract.Presenter {


    @Override
    public void addAirDuctValuationRules(String name, String type) {
        RetrofitClient.getMineService().addValuationRules(name, "N", type)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The cast means the view must be an AddValuationRuleDialog; any other display
                    // throws ClassCastException when a result arrives.
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((AddValuationRuleDialog) mView).addAirDuctValuationRulesFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        ((AddValuationRuleDialog) mView).addAirDuctValuationRulesSuccess();
                    }
                });
    }
}
