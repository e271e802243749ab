/*
 * Loads the after-sale reason options by calling the mine service's option endpoint with the key
 * "shyy", then hands the outcome to the activity. The request passes through
 * YiChenNetworkTransformer bound to the current view. YiChenRxCallback then splits the outcome
 * into a success call carrying the list or a failure call carrying a code and a message.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.OptionBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.util.List;

public class AfterSaleReasonPresenter extends BasePresenter implements AfterSaleReasonContract.Presenter {


    @Override
    public void getAfterSaleReason() {
        // Both callbacks cast mView to AfterSaleReasonActivity, so this presenter works only when
        // attached to that activity.
        RetrofitClient.getMineService().getOption("shyy")
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<OptionBean>>() {
                    @Override
                    public void onSuccess(List<OptionBean> datas) {
                        ((AfterSaleReasonActivity)mView).getAfterSaleReasonSuccess(datas);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((AfterSaleReasonActivity)mView).getAfterSaleReasonFailed(code, msg);
                    }
                });
    }
}
