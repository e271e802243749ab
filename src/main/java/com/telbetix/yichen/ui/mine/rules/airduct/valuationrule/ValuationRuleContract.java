/*
 * Pairs each presenter request for the valuation-rule screen with display callbacks that report
 * its outcome, one success and one failed variant carrying a code and message.
 * getValuationRulesByCid has no callbacks of its own and reports through the getValuationRules
 * pair.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.valuationrule;

import com.telbetix.yichen.bean.mine.ValuationRulesBean;
import com.telbetix.yichen.bean.mine.ValuationRulesGroupBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface ValuationRuleContract {

    interface Presenter extends IBasePresenter {

        void getValuationRules();

        void deleteValuationRules(String ids);

        void setUpDefaultValuationRules(ValuationRulesBean valuationRulesBean);

        void getShareLink(Long id);

        void getValuationRulesByCid(Long cid);
    }


    interface Display extends IBaseDisplay {

        /**
         * May receive null when the presenter has nothing to group, so implementations must allow
         * for it.
         */
        void getValuationRulesSuccess(List<ValuationRulesGroupBean> allValuationRulesGroupBean);

        void getValuationRulesFailed(String code, String msg);

        void deleteValuationRulesSuccess();

        void deleteValuationRulesFailed(String code, String msg);

        void setUpDefaultValuationRulesSuccess(ValuationRulesBean valuationRulesBean);

        void setUpDefaultValuationRulesFailed(String code, String msg);

        void getShareLinkFailed(String code, String msg);

        void getShareLinkSuccess(String detailsUrl);
    }
}
