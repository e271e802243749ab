/*
 * Presenter for the cycle-settlement screen that inherits the common order-details presenter and
 * adds the contract's two cancel requests, whose bodies here are empty.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsPresenter;

public class CycleSettlementOrderDetailsPresenter extends CommonOrderDetailsPresenter implements CycleSettlementOrderDetailsContract.Presenter {

    @Override
    public void cancelOrder(Long orderId, String cancellationId, Long distributionId, Long manufacturersId) {

    }

    @Override
    public void cancelClose(String orderId) {

    }
}
