/*
 * Sends a rename request for one rule, made up of its id, new name and type, to the mine service
 * and passes the result back to the dialog.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.altervaluationrule;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

public class AlterValuationRulePresenter extends BasePresenter implements AlterValuationRuleContract.Presenter {


    @Override
    public void alterValuationRules(Long valuationRuleId, String name, String type) {
        RetrofitClient.getMineService().alterValuationRules(name, "", "", valuationRuleId, type)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The cast means the view must be an AlterValuationRuleDialog; any other
                    // display throws ClassCastException when a result arrives.
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((AlterValuationRuleDialog) mView).alterValuationRulesFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        ((AlterValuationRuleDialog) mView).alterValuationRulesSuccess();
                    }
                });
    }
}
