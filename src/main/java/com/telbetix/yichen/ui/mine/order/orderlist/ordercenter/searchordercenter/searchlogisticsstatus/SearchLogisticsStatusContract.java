/*
 * Defines the MVP contract between the logistics search page and its presenter. The presenter runs
 * the keyword search and fetches one group's details, and each request reports back through a
 * success or failure method on Display.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchlogisticsstatus;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SearchLogisticsStatusContract {

    interface Display extends IBaseDisplay {

        void searchLogisticsStatusOrderSuccess(List<OrderBean> data);

        void searchLogisticsStatusOrderFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data);

        void getInquiryFormGroupDetailsFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {

        /**
         * Searches orders by name; the result arrives at searchLogisticsStatusOrderSuccess or
         * searchLogisticsStatusOrderFailed.
         */
        void searchLogisticsStatusOrder(String name);

        /**
         * Fetches one group's details by id; the result arrives at
         * getInquiryFormGroupDetailsSuccess or getInquiryFormGroupDetailsFailed.
         */
        void getInquiryFormGroupDetails(Long id);
    }
}
