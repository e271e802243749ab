/*
 * Sends the rule id, new name and type to the mine service's copy call and reports the outcome to
 * the dialog. Any success counts as done and the response body is ignored. The transformer is
 * built with mView, and both callbacks cast mView to CopyValuationRuleDialog, so this presenter
 * must be attached to that dialog.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.copyvaluationrule;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * Sends the copy request and passes the result back to the dialog.
 */
public class CopyValuationRulePresenter extends BasePresenter implements CopyValuationRuleContract.Presenter {


    @Override
    public void copyValuationRules(Long valuationRuleId, String name, String type) {
        RetrofitClient.getMineService().copyValuationRules(valuationRuleId, name, type)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String errorCode, String msg) {
                        ((CopyValuationRuleDialog) mView).copyValuationRulesFailed(errorCode, msg);
                    }

                    @Override
                    public void onSuccess(Object value) {
                        ((CopyValuationRuleDialog) mView).copyValuationRulesSuccess();
                    }
                });
    }
}
