package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.editvaluationrulesetup;

import com.telbetix.yichen.bean.mine.AirDuctValuationRuleBean;
import com.telbetix.yichen.bean.mine.AirDuctValuationRuleDetailsBean;
import com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup.OperateValuationRuleSetUpContract;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * This is the edit-rule contract: loading the saved setup, saving the changed one and sharing it,
 * on top of the shared rule-editing display.
 */
public interface EditValuationRuleSetupContract {

    interface Presenter extends IBasePresenter {
        void checkValuationRulesDetails(Long ruleId);
        void editValuationRuleSetup(AirDuctValuationRuleBean ruleBean);
        void getShareLink(Long id);
    }

    interface Display extends OperateValuationRuleSetUpContract.Display {
        /**
         * bean is null when the server sent no details.
         */
        void checkValuationRulesDetailsSuccess(AirDuctValuationRuleDetailsBean bean);
        void checkValuationRulesDetailsFailed(String code, String message);
        void editValuationRuleSetupSuccess();
        void editValuationRuleSetupFailed(String code, String message);
        void getShareLinkSuccess(String url);
        void getShareLinkFailed(String code, String message);
    }
}
