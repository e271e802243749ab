/*
 * Declares the inquiry page's presenter calls for loading, deleting and moving form groups,
 * loading one group's details, copying and deleting forms, and loading a form's pictures, together
 * with the display callbacks that answer them. Each request has a success callback and a failed
 * callback that carries the server code and message.
 */
package com.telbetix.yichen.ui.inquiry.inquiry.inquiry;

import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface InquiryContract {

    interface Presenter extends IBasePresenter {

        // 询价单组
        void getInquiryForm(); // 查询
        void deleteInquiryFormGroup(Long id); // 删除
        /**
         * Takes the form's current group id and the destination group id along with the id of the
         * form being moved.
         */
        void moveInquiryForm(Long currentGroupId, Long moveGroupId, Long inquiryFormId); // 移动询价单至其它组

        // 询价单组详情
        void getInquiryFormGroupDetails(Long id);

        // 工程询价单
        void copyInquiryForm(String ids); // 复制
        /**
         * ids is a comma-separated id string, the format that InquiryAdapter.getSelectedIds
         * builds, and the selected-bean list is passed along with it.
         */
        void deleteInquiryForm(String ids, List<SelectedInquiryFormBean> allSelectedList); // 删除
        void getInquiryFormPic(Long id);
    }

    interface Display extends IBaseDisplay {

        // 询价单组
        void getInquiryFormSuccess(List<InquiryFormBean> list);

        void getInquiryFormFailed(String code, String msg);

        void deleteInquiryFormGroupSuccess();

        void deleteInquiryFormGroupFailed(String code, String msg);

        void moveInquiryFormSuccess();

        void moveInquiryFormFailed(String code, String msg);

        // 询价单组详情
        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean inquiryFormGroupDetailsBean);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

        // 工程询价单
        void copyInquiryFormSuccess();

        void copyInquiryFormFailed(String code, String msg);

        void deleteInquiryFormSuccess();

        void deleteInquiryFormFailed(String code, String msg);

        /**
         * Success delivers the picture list for the id that was given to getInquiryFormPic.
         */
        void getInquiryFormPicSuccess(List<String> picList);
        void getInquiryFormPicFailed(String code, String msg);
    }
}
