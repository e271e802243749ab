/*
 * Declares the re-inquiry step for an expired inquiry form. The presenter resubmits a form id, and
 * the display, which also extends the common details contract, gets success or a code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.beoverdue;

import com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails.CommonInquiryDetailsContract;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface BeOverdueContract {

    interface Display extends CommonInquiryDetailsContract {

        void submitInquirySuccess();

        void submitInquiryFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void submitInquiry(Long inquiryFormId);
    }
}
