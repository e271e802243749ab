/*
 * Pairs the presenter call that submits an after-sale application with the success and failure
 * display callbacks that ApplyAfterSalePresenter invokes on ApplyAfterSaleActivity when the
 * request ends.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersalecontainer;

import com.telbetix.yichen.bean.mine.ApplyAfterSaleBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface ApplyAfterSaleContract {

    interface Presenter extends IBasePresenter {
        void applyAfterSale(ApplyAfterSaleBean afterSaleBean);
    }

    interface Display extends IBaseDisplay {
        void applyAfterSaleSuccess();

        void applyAfterSaleFailed(String code,String msg);
    }
}
