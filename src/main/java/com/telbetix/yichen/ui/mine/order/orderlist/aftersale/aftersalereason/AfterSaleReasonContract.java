/*
 * Declares the request that loads after-sale reasons and the two callbacks that report its
 * outcome. AfterSaleReasonPresenter implements the request, and AfterSaleReasonActivity implements
 * the callbacks.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.aftersalereason;

import com.telbetix.yichen.bean.mine.OptionBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface AfterSaleReasonContract {

    interface Presenter extends IBasePresenter{

        void getAfterSaleReason();
    }

    interface Display extends IBaseDisplay{

        void getAfterSaleReasonSuccess(List<OptionBean> reasonList);

        /**
         * code and msg come from the network callback's failure, and the activity shows only msg.
         */
        void getAfterSaleReasonFailed(String code, String msg);
    }
}
