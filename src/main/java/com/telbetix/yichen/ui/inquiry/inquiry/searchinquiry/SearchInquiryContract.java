/*
 * Pairs each presenter request on the search screen with a Success and a Failed callback on the
 * display: searching by status and keywords, fetching one group's details, and moving a form
 * between groups.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.searchinquiry;

import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SearchInquiryContract {
    interface Presenter extends IBasePresenter {
        void searchInquiryForm(String status, String keywords);
        void getInquiryFormGroupDetails(Long id);
        void moveInquiryForm(Long sheetListId, Long sheetId, Long targetSheetListId);
    }

    /**
     * Failed callbacks receive the server's error code and message; SearchInquiryActivity shows
     * the message to the user.
     */
    interface Display extends IBaseDisplay {
        void searchInquiryFormSuccess(List<InquiryFormBean> result);
        void searchInquiryFormFailed(String errorCode, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean result);
        void getInquiryFormGroupDetailsFailed(String errorCode, String msg);

        void moveInquiryFormSuccess();
        void moveInquiryFormFailed(String errorCode, String msg);
    }
}
