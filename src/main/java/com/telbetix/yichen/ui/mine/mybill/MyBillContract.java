/*
 * Defines the calls between the bill screen and its presenter. The presenter loads either the
 * project list for a date range or one project's order list, and reports each result through a
 * matching success or failure callback. Each success carries a ChartBean with the list, which the
 * screen turns into its bar chart.
 */
package com.telbetix.yichen.ui.mine.mybill;

import com.telbetix.yichen.bean.mine.BillOrderBean;
import com.telbetix.yichen.bean.mine.BillProjectBean;
import com.telbetix.yichen.bean.mine.ChartBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

/**
 * desc: 我的账单
 */
public interface MyBillContract {

    interface Display extends IBaseDisplay {

        /**
         * The screen checks for a null or empty list before drawing, so both may arrive here.
         */
        void getBillProjectListSuccess(List<BillProjectBean> billProjectBeans, ChartBean chartBean);

        void getBillProjectListFailed(String errorCode, String errorMessage);

        void getBillOrderListSuccess(List<BillOrderBean> billOrderBeans, ChartBean chartBean);

        void getBillOrderListFailed(String errorCode, String errorMessage);
    }

    interface Presenter extends IBasePresenter {

        void getBillProjectList(String startTime, String endTime);

        /**
         * projectId comes from the tapped project; the dates are the strings shown in the screen's
         * date views.
         */
        void getBillOrderList(Long projectId, String startTime, String endTime);
    }
}
