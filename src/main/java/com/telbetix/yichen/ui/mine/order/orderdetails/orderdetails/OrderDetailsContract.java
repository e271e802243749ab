/*
 * Pairs the order-details presenter with its view. The presenter takes an order id and order
 * number to load details or to build a share link, and the view receives each result through a
 * matching success or failure callback.
 */
package com.telbetix.yichen.ui.mine.order.orderdetails.orderdetails;

import com.telbetix.yichen.bean.mine.OrderDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface OrderDetailsContract {
    interface Presenter extends IBasePresenter {

        /**
         *
         * @param id 订单ID
         * @param orderNumber 订单号
         */
        void getOrderDetails(Long id, String orderNumber);

        /**
         *
         * @param id 订单ID
         * @param orderNumber 订单号
         */
        void getShareLink(Long id, String orderNumber);
    }

    interface Display extends IBaseDisplay {

        /**
         * 获取订单详情成功
         */
        void getOrderDetailsSuccess(ArrayList<OrderDetailsBean> orderDetailsBeans);

        /**
         * 获取订单详情失败
         */
        void getOrderDetailsFailed(String code, String message);

        /**
         * Receives the link produced from the order's details.
         */
        void getShareLinkSuccess(String url);

        /**
         * Receives the failure of either request behind a share link.
         */
        void getShareLinkFailed(String code, String message);
    }
}
