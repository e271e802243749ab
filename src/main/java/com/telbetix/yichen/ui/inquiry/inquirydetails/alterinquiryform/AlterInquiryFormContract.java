/*
 * Declares the rename contract for an inquiry form: the presenter takes the form id and the new
 * name, and the display gets the new name on success or an error code and message on failure.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryform;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AlterInquiryFormContract {
    interface Display extends IBaseDisplay {
        void alterInquiryFormSuccess(String inquiryForm);
        void alterInquiryFormFailed(String code, String msg);
    }

    interface Presenter extends IBasePresenter {
        void alterInquiryForm(Long inquiryFormId, String inquiryFormName);
    }
}
