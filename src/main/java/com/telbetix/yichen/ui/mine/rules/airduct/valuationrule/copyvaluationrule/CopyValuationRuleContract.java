package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.copyvaluationrule;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

/**
 * Contract for the copy-rule dialog; the presenter reports the outcome of each copy request through
 * one of the two Display callbacks.
 */
public interface CopyValuationRuleContract {

    interface Display extends IBaseDisplay {

        void copyValuationRulesSuccess();

        void copyValuationRulesFailed(String errorCode, String msg);
    }


    interface Presenter extends IBasePresenter {

        void copyValuationRules(Long valuationRuleId, String name, String type);
    }
}
