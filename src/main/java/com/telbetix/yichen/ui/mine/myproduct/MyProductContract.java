/*
 * Defines the four statistics levels (types, projects, orders and products) as four presenter
 * requests, each ended by one success or one failure call on the display. Each lower request
 * repeats the ids of every level above it along with the same date range.
 */
package com.telbetix.yichen.ui.mine.myproduct;

import com.telbetix.yichen.bean.mine.ChartBean;
import com.telbetix.yichen.bean.mine.ProductOrderBean;
import com.telbetix.yichen.bean.mine.ProductProductBean;
import com.telbetix.yichen.bean.mine.ProductSortBean;
import com.telbetix.yichen.bean.mine.ProductProjectBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * desc: 我的产品统计. Each success carries the list and its chart data (null for an empty list).
 */
public interface MyProductContract {

    interface Display extends IBaseDisplay {

        void getProductSortListSuccess(List<ProductSortBean> list, ChartBean chartBean);

        void getProductSortListFailed(String errorCode, String errorMessage);

        void getProductProjectListSuccess(List<ProductProjectBean> list, ChartBean chartBean);

        void getProductProjectListFailed(String errorCode, String errorMessage);

        void getProductOrderListSuccess(List<ProductOrderBean> list, ChartBean chartBean);

        void getProductOrderListFailed(String errorCode, String errorMessage);

        void getProductProductListSuccess(List<ProductProductBean> list, ChartBean chartBean);

        void getProductProductListFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Dates are the text of the activity's time views, so they are yyyy-MM-dd once picked.
         */
        void getProductSortList(String startDate, String endDate);

        void getProductProjectList(Long productMenuId, String startDate, String endDate);

        /**
         * The activity passes mProductMenuId here together with the tapped project's id.
         */
        void getProductOrderList(Long productMenuId, Long projectId, String startDate, String endDate);

        /**
         * The activity passes the tapped order's getOrderId as sheetId.
         */
        void getProductProductList(Long productMenuId, Long projectId, Long sheetId, String startDate, String endDate);
    }
}
