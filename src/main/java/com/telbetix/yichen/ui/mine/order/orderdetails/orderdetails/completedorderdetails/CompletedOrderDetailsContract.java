/*
 * Pairs the completed-order view callbacks with the presenter actions behind them. deleteOrder
 * ends in deleteOrderSuccess or deleteOrderFailed, and reOrder ends in reOrderSuccess or
 * reOrderFailed.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails.completedorderdetails;

import com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails.CommonOrderDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CompletedOrderDetailsContract {

    interface Display extends CommonOrderDetailsContract {
        void deleteOrderSuccess();

        void deleteOrderFailed(String code, String msg);

        /**
         * Receives the first id from the repurchase response.
         */
        void reOrderSuccess(Long aLong);

        void reOrderFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void deleteOrder(Long orderId, String orderNumber, Long sheetId, Long projectId);

        void reOrder(String orderNumber);
    }
}
