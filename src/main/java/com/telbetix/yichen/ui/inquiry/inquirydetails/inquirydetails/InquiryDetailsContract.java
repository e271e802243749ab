/*
 * Declares the two halves of the inquiry-details screen. The Presenter makes three requests keyed
 * by the form's Long id, and the Display receives a success or a failure callback with a code and
 * message for each. Both the load and the reset request report through the same pair of detail
 * callbacks.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.inquirydetails;

import com.telbetix.yichen.bean.inquiry.InquiryFormDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;

public interface InquiryDetailsContract {
    interface Display extends IBaseDisplay {
        void getInquiryFormDetailsSuccess(ArrayList<InquiryFormDetailsBean> beans);
        void getInquiryFormDetailsFailed(String code, String msg);

        void getShareLinkSuccess(String link);
        void getShareLinkFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getInquiryFormDetails(Long inquiryFormId);
        void resetInquiryFormDetails(Long inquiryFormId);

        void getShareLink(Long inquiryFormId);
    }
}
