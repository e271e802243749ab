/*
 * Runs the two requests of the evaluation form against the mine service. The first fetches the
 * selectable labels using a fixed label-type key, and the second posts the finished evaluation.
 * Each request is composed with the app's network transformer for the current view, and its
 * callback forwards the outcome to the matching Display method. Every callback casts mView to
 * FillAfterSaleEvaluationActivity, so the presenter relies on being attached to that activity. A
 * publish failure with an empty message gets a localized default text.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.fillaftersaleevaluation;

import android.text.TextUtils;

import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

/**
 * 售后商品评价Presenter
 */

public class FillAfterSaleEvaluationPresenter extends BasePresenter implements FillAfterSaleEvaluationContract.Presenter {
    @Override
    public void getEvaluationLabel() {
        // The string argument is passed to getLabel unchanged as the label query.
        RetrofitClient.getMineService().getLabel("shpj")
                .compose(new YiChenNetworkTransformer<List<EvaluationLabelBean>>(mView))
                .subscribe(new YiChenRxCallback<List<EvaluationLabelBean>>() {
                    // The list is forwarded as received; the activity handles the null and empty
                    // cases.
                    @Override
                    public void onSuccess(List<EvaluationLabelBean> result) {
                        ((FillAfterSaleEvaluationActivity) mView).getEvaluationLabelSuccess(result);
                    }

                    // The code and message pass through unchanged and end up in the activity's
                    // load-failed view.
                    @Override
                    public void onFailed(String code, String message) {
                        ((FillAfterSaleEvaluationActivity) mView).getEvaluationLabelFailed(code, message);
                    }
                });
    }

    @Override
    public void publishEvaluation(String orderNumber, Long inquiryFormId, Long inquiryFormProductId, int star, String labelId,
                                  String overallEvaluation, String suggestions) {
        // All seven values go to publishAfterSaleEvaluation in the order received, with no checks
        // here; validation happens in the activity.
        RetrofitClient.getMineService()
                .publishAfterSaleEvaluation(orderNumber, inquiryFormId, inquiryFormProductId, star,
                        labelId ,overallEvaluation, suggestions)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    // The response body is ignored; reaching this callback alone counts as
                    // success.
                    @Override
                    public void onSuccess(Object result) {
                        ((FillAfterSaleEvaluationActivity) mView).publishEvaluationSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // For example, a failure carrying a null or empty message becomes the
                        // submit_fail1 string, while a non-empty server message is kept as is.
                        message = TextUtils.isEmpty(message) ? ((FillAfterSaleEvaluationActivity) mView).getString(R.string.submit_fail1) : message;
                        ((FillAfterSaleEvaluationActivity) mView).publishEvaluationFailed(code, message);
                    }
                });
    }

}
