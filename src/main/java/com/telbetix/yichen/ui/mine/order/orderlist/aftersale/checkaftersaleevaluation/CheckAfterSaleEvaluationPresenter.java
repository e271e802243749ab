/*
 * Requests the after-sale evaluation for the given ids from the mine service and passes the stream
 * through the app's network transformer, bound to the current view. The callback then hands either
 * the bean or the failure code and message back to the view. Both callbacks cast mView to
 * CheckAfterSaleEvaluationActivity, so this presenter works only while attached to that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.checkaftersaleevaluation;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.AfterSaleEvaluationBean;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * 查看售后评价Presenter
 */

public class CheckAfterSaleEvaluationPresenter extends BasePresenter implements CheckAfterSaleEvaluationContract.Presenter {
    @Override
    public void getAfterSaleEvaluation(Long inquiryFormId, Long inquiryFormProductId) {
        // The ids are passed through unchanged, including a -1 the activity stored for a missing
        // extra.
        RetrofitClient.getMineService()
                .getAfterSaleEvaluation(inquiryFormId, inquiryFormProductId)
                .compose(new YiChenNetworkTransformer<AfterSaleEvaluationBean>(mView))
                .subscribe(new YiChenRxCallback<AfterSaleEvaluationBean>() {
                    // The bean is forwarded as received; a null result reaches the activity, which
                    // shows its empty-content view.
                    @Override
                    public void onSuccess(AfterSaleEvaluationBean result) {
                        ((CheckAfterSaleEvaluationActivity) mView).getAfterSaleEvaluationSuccess(result);
                    }

                    // The message is passed on unchanged and becomes the text of the activity's
                    // load-failed view.
                    @Override
                    public void onFailed(String code, String message) {
                        ((CheckAfterSaleEvaluationActivity) mView).getAfterSaleEvaluationFailed(code, message);
                    }
                });
    }

}
