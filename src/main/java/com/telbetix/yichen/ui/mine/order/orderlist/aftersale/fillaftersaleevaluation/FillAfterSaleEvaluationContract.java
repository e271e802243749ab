/*
 * Declares the view callbacks and presenter requests for the after-sale evaluation form. One
 * Success/Failed pair reports the outcome of loading the selectable labels, and a second pair
 * reports publishing the finished evaluation.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation;

import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface FillAfterSaleEvaluationContract {

    interface Display extends IBaseDisplay {

        /**
         * result may be null or empty, and the activity treats both cases as an error view.
         */
        void getEvaluationLabelSuccess(List<EvaluationLabelBean> result);

        void getEvaluationLabelFailed(String code, String message);

        /**
         * Carries no data; the activity needs only the fact of success to post its event and
         * close.
         */
        void publishEvaluationSuccess();

        void publishEvaluationFailed(String code, String message);

    }

    interface Presenter extends IBasePresenter {

        void getEvaluationLabel();

        /**
         * star is the star bar value, nonzero whenever the activity calls this. labelId holds
         * every selected label id in one String built by the adapter.
         */
        void publishEvaluation(String orderNumber, Long inquiryFormId, Long inquiryFormProductId, int star, String labelId
                , String overallEvaluation, String suggestions);
    }

}
