/*
 * Declares what the quotation screen adds: the view gains cancel result callbacks on top of the
 * shared inquiry-details ones, and the presenter offers only cancelInquiry.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.quotation;

import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface QuotationContract {
    interface Display extends CommonInquiryDetailsContract {
        void cancelInquirySuccess();

        void cancelInquiryFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void cancelInquiry(Long id);
    }
}
