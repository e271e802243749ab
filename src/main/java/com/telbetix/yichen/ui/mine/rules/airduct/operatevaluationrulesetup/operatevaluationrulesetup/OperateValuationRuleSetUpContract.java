/*
 * Defines the view/presenter contract for loading valuation rule setups. The presenter's single
 * fetch call answers through one of five success/failure pairs on the display. The pair is chosen
 * by the requested category, and the list element type is RangeBean2, RangeBean3 or RangeBean4
 * depending on that category.
 */
package com.telbetix.yichen.ui.mine.rules.airduct.operatevaluationrulesetup.operatevaluationrulesetup;

import com.telbetix.yichen.bean.mine.RangeBean2;
import com.telbetix.yichen.bean.mine.RangeBean3;
import com.telbetix.yichen.bean.mine.RangeBean4;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface OperateValuationRuleSetUpContract {

    interface Display extends IBaseDisplay {

        void getFoundationSetupSuccess(List<RangeBean2> list);
        void getFoundationSetupFailed(String code , String errorMsg);

        void getInterfaceSetupSuccess(List<RangeBean2> list);
        void getInterfaceSetupFailed(String code , String errorMsg);

        void getGermanyFlangeFrameSetupSuccess(List<RangeBean3> list);
        void getGermanyFlangeFrameSetupFailed(String code , String errorMsg);

        void getAngleIronFlangeFrameSetupSuccess(List<RangeBean3> list);
        void getAngleIronFlangeFrameSetupFailed(String code , String errorMsg);

        void getFinishedProductSetupSuccess(List<RangeBean4> list);
        void getFinishedProductSetupFailed(String code , String errorMsg);

    }

    interface Presenter extends IBasePresenter {

        /**
         * type selects the category and so which Display pair gets called back; dictType is
         * forwarded unchanged to the request.
         */
        void getValuationRuleSetUp(String type , String dictType);

    }

}
