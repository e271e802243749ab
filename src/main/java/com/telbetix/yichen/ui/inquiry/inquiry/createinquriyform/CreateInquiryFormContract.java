/*
 * Defines the create-inquiry-form exchange: the presenter takes a name with group and project ids,
 * and the display receives either success or a failure code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.createinquriyform;

import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

public interface CreateInquiryFormContract {

    interface Presenter extends IBasePresenter {

        void createInquiryForm(String name, Long groupId, Long projectId);
    }

    interface Display extends IBaseDisplay {

        void createInquiryFormSuccess();

        void createInquiryFormFailed(String code, String msg);
    }
}
