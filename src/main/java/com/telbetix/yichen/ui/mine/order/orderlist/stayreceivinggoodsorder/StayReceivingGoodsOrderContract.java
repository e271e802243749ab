/*
 * Extends the common order contract with one receipt action. The presenter's confirmReceivingGoods
 * sends an AlterOrderBean, and the display gets confirmReceivingGoodsSuccess or
 * confirmReceivingGoodsFailed with a code and error text.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.stayreceivinggoodsorder;

import com.telbetix.yichen.bean.mine.AlterOrderBean;
import com.telbetix.yichen.ui.mine.order.orderlist.commonorder.CommonOrderContract;

public interface StayReceivingGoodsOrderContract {

    interface Display extends CommonOrderContract.Display {

        void confirmReceivingGoodsSuccess();

        void confirmReceivingGoodsFailed(String code, String error);

    }

    interface Presenter extends CommonOrderContract.Presenter {

        void confirmReceivingGoods(AlterOrderBean bean);
    }
}
