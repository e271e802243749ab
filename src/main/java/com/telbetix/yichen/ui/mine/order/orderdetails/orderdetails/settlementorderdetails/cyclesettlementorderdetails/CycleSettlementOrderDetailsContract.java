/*
 * Declares the screen contract for cycle-settlement order details. The view side adds success and
 * failure callbacks, each failure carrying a code and message, for cancelling an order and for
 * cancelClose. The presenter side declares the two matching requests.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.settlementorderdetails.cyclesettlementorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CycleSettlementOrderDetailsContract {
    interface Display extends CommonOrderDetailsContract {
        void cancelOrderSuccess();
        void cancelOrderFailed(String code, String errorMsg);

        void cancelCloseSuccess();
        void cancelCloseFailed(String code, String errorMsg);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 取消订单
         */
        void cancelOrder(Long orderId, String cancellationId, Long distributionId, Long manufacturersId);

        void cancelClose(String orderId);
    }
}
