/*
 * Defines how the sheet-selection screen and its presenter talk: the presenter loads the
 * selectable forms and one group's details, and reports each result back through a matching
 * success or failure method on the display.
 */
package com.telbetix.yichen.ui.home.selectinquiryform;

import com.telbetix.yichen.bean.inquiry.InquiryAbleInquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface SelectInquiryFormContract {

    interface Display extends IBaseDisplay {

        void getInquiryFormSuccess(List<InquiryAbleInquiryFormBean> returnEntity);

        void getInquiryFormFailed(String code, String message);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean returnEntity);

        void getInquiryFormGroupDetailsFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void getInquiryForm();

        /**
         * itemId is the group's id, as the activity passes it when the team icon is tapped.
         */
        void getInquiryFormGroupDetails(Long itemId);
    }
}
