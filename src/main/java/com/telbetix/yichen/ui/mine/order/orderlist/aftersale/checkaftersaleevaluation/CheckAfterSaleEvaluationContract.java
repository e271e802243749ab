/*
 * Pairs the view callbacks with the presenter request for loading one after-sale evaluation by
 * inquiry form id and inquiry form product id. The presenter reports the outcome of
 * getAfterSaleEvaluation through the Success or Failed method.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation;

import com.telbetix.yichen.bean.mine.AfterSaleEvaluationBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CheckAfterSaleEvaluationContract {

    interface Display extends IBaseDisplay {

        /**
         * result may be null, which the activity shows as an empty-content view.
         */
        void getAfterSaleEvaluationSuccess(AfterSaleEvaluationBean result);

        void getAfterSaleEvaluationFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void getAfterSaleEvaluation(Long inquiryFormId, Long inquiryFormProductId);
    }

}
