/*
 * Pairs the add-rule request with the callbacks that report its outcome. Display extends the
 * shared operate-rule display, so the add screen meets both contracts.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.addvaluationrulesetup;

import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AddValuationRuleSetupContract {

    interface Presenter extends IBasePresenter {
        void addValuationRuleSetup(AirDuctValuationRuleBean ruleBean);
    }

    interface Display extends OperateValuationRuleSetUpContract.Display {
        void addValuationRuleSetupSuccess();
        /**
         * code and message are the values the failed request reported, passed through unchanged.
         */
        void addValuationRuleSetupFailed(String code, String message);
    }
}
