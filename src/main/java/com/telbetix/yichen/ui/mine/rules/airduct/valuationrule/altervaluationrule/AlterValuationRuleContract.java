/*
 * Declares how the rename dialog and its presenter talk to each other. The presenter takes a rule
 * id, a new name and a type, and the display is told whether the request succeeded or failed.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.altervaluationrule;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AlterValuationRuleContract {

    interface Display extends IBaseDisplay {

        void alterValuationRulesSuccess();

        void alterValuationRulesFailed(String errorCode, String msg);
    }


    interface Presenter extends IBasePresenter {

        void alterValuationRules(Long valuationRuleId, String name, String type);
    }
}
