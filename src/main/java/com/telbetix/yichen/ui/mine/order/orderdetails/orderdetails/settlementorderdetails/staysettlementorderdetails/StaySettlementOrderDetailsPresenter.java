/*
 * Presenter that sends the cancel-close request for an order through the mine service. The request
 * passes through the network transformer built with mView. The callback's failure or success
 * result goes back to the view by casting mView to the awaiting-settlement fragment.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.staysettlementorderdetails;

import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsPresenter;

public class StaySettlementOrderDetailsPresenter extends CommonOrderDetailsPresenter
        implements StaySettlementOrderDetailsContract.Presenter {


    @Override
    public void cancelClose(String orderNumber) {
        RetrofitClient.getMineService()
                .cancelClose(orderNumber)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((StaySettlementOrderDetailsFragment)mView).cancelCloseFailed(code,message);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((StaySettlementOrderDetailsFragment)mView).cancelCloseSuccess();
                    }
                });
    }
}
