/*
 * Pairs the evaluation lookup request with its success and failure results on the view.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.checkorderevaluation;

import com.telbetix.yichen.bean.mine.EvaluationBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CheckOrderEvaluationContract {
  interface Presenter extends IBasePresenter {
    /**
     * Both values go unchanged to the evaluation lookup service.
     */
    void checkEvaluation(Long inquiryFormId, String orderNumber);
  }

  interface Display extends IBaseDisplay {
    void checkEvaluationSuccess(EvaluationBean bean);
    void checkEvaluationFailed(String code, String message);
  }
}
