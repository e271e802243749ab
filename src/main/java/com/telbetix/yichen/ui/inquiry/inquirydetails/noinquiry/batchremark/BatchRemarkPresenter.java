/*
 * Sends the joined remarks and the ids to the inquiry service and reports the outcome back to the
 * view.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.noinquiry.batchremark;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

/**
 * @描述 批量备注 区域/体系/其它
 */
public class BatchRemarkPresenter extends BasePresenter implements BatchRemarkContract.Presenter {

    @Override
    public void batchRemark(String remarks, String ids) {
        // The response body is ignored, and success hands back the remarks that were passed in.
        // Both callbacks cast mView, so the attached view must be a BatchRemarkActivity, not just
        // any Display.
        RetrofitClient.getInquiryService().batchRemark(remarks, ids)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object result) {
                        ((BatchRemarkActivity) mView).batchRemarkSuccess(remarks);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((BatchRemarkActivity) mView).batchRemarkFailed(code, msg);
                    }
                });
    }
}
