/*
 * Declares both sides of the inquiry-list screen. Each Presenter method starts one server request,
 * and Display receives the outcome through a matching pair of callbacks: a success method and a
 * failed method that takes an error code and a message.
 */
package com.telbetix.yichen.ui.inquiry.inquirylist.commoninquirylist;

import com.telbetix.yichen.bean.inquiry.InquiryFormBean;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.SelectedInquiryFormBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface InquiryListContract {

    /**
     * There is one success/failed pair per presenter request, and every failed callback takes the
     * code first, then the message.
     */
    interface Display extends IBaseDisplay {

        void getInquiryListSuccess(List<InquiryFormBean> inquiryFormList);

        void getInquiryListFailed(String code, String msg);

        void deleteInquiryListSuccess();

        void deleteInquiryListFailed(String code, String msg);

        void copyInquiryListSuccess();

        void copyInquiryListFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

        void quoteInquiryFormSuccess();

        void quoteInquiryFormFailed(String code, String msg);

        void cancelInquiryFormSuccess();

        void cancelInquiryFormFailed(String code, String msg);

        void moveInquiryFormSuccess();

        void moveInquiryFormFailed(String code, String msg);

    }

    interface Presenter extends IBasePresenter {

        /**
         * projectId selects which project's inquiry groups are fetched.
         */
        void getInquiryList(String projectId);

        /**
         * ids is a comma-joined id string, such as the one InquiryListAdapter.getSelectedIds
         * produces, and the list holds the same selection.
         */
        void deleteInquiryList(String ids, List<SelectedInquiryFormBean> selectedInquiryFormList);

        /**
         * Takes the same comma-joined id string format as deleteInquiryList.
         */
        void copyInquiryList(String ids);

        /**
         * 获取询价组详情
         * @param sheetId
         */
        void getInquiryFormGroupDetails(Long sheetId);

        /**
         * 生成报价(生成报价)
         * @param selectedInquiryFormList
         */
        void quoteInquiryForm(List<SelectedInquiryFormBean> selectedInquiryFormList);

        /**
         * 取消询价单
         * @param selectedInquiryFormList
         */
        void cancelInquiryForm(List<SelectedInquiryFormBean> selectedInquiryFormList);

        /**
         * 移动询价单
         * @param fromGroupId 原询价组
         * @param formId 询价单
         * @param toGroupId 移动到的询价组
         */
        void moveInquiryForm(Long fromGroupId, Long formId, Long toGroupId);
    }
}
