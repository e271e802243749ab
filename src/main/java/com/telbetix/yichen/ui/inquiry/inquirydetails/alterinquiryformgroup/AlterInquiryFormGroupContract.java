/*
 * Defines both sides of renaming an inquiry form group. The presenter sends a new name for a group
 * id. The display then gets either the accepted name or an error code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.alterinquiryformgroup;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface AlterInquiryFormGroupContract {

    interface Display extends IBaseDisplay {

        void alterInquiryFormGroupSuccess(String inquiryFormGroupName);

        void alterInquiryFormGroupFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {

        void alterInquiryFormGroup(Long inquiryFormGroupId, String inquiryFormGroupName);
    }
}
