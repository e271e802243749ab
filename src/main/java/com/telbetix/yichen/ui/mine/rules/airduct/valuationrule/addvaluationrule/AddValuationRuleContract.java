/*
 * Declares the two interfaces that the add-rule dialog and its presenter use to talk to each
 * other. The presenter receives a name and a type, and the display is told whether the request
 * succeeded or failed.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule.addvaluationrule;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AddValuationRuleContract {

    interface Display extends IBaseDisplay {

        void addAirDuctValuationRulesSuccess();

        void addAirDuctValuationRulesFailed(String errorCode, String msg);
    }


    interface Presenter extends IBasePresenter {

        void addAirDuctValuationRules(String name, String type);
    }
}
