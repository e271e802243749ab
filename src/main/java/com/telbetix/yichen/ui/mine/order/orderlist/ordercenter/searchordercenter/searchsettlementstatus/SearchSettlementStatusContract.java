/*
 * Declares the two sides of the settlement order search screen. The presenter runs a keyword
 * search and a group details lookup, and the display receives one success and one failure callback
 * for each.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.ordercenter.searchordercenter.searchsettlementstatus;

import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SearchSettlementStatusContract {
  interface Display extends IBaseDisplay {
    void searchSettlementStatusOrderSuccess(List<OrderBean> urchaseOrderBeans);

    /**
     * Failures pass the error code and a message to show.
     */
    void searchSettlementStatusOrderFailed(String errorCode, String message);

    void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean detailsBean);

    void getInquiryFormGroupDetailsFailed(String errorCode, String message);
  }

  interface Presenter extends IBasePresenter {
    void searchSettlementStatusOrder(String keyword);

    void getInquiryFormGroupDetails(Long inquiryGroupId);
  }
}
