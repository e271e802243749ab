/*
 * Pairs the order-details screen with its presenter for one request: the presenter fetches size
 * details for a non-standard product by rule, product and sheet-product ids, and the display
 * receives either the detail list or a failure code and message.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.commonorderdetails;

import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

/**
 * 通用订单详情 Contract
 */

public interface CommonOrderDetailsContract {
    interface Display extends IBaseDisplay {
        void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> data);

        void getSpecSizeDetailsFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        /**
         * 获取非标产品规格尺寸详情
         */
        void getSpecSizeDetails(Long userDuctRuteId, Long productId, Long sheetProductId);
    }
}
