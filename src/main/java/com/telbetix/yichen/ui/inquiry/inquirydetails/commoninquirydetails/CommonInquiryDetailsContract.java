/*
 * Pairs each presenter request with its display callbacks: getSpecSizeDetails is answered by
 * getSpecSizeDetailsSuccess or getSpecSizeDetailsFailed, and getInquiryFormPic by the matching pic
 * success or failed method.
 */
package com.telbetix.yichen.ui.inquiry.inquirydetails.commoninquirydetails;

import com.telbetix.yichen.bean.mine.SpecSizeAttrDetailsBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.ArrayList;
import java.util.List;

public interface CommonInquiryDetailsContract {

    interface Presenter extends IBasePresenter {

        /**
         * The failed callbacks receive the error code and message from the request.
         */
        void getSpecSizeDetails(Long ductRuteId, Long productId, Long sheetProductId);

        void getInquiryFormPic(Long inquiryFormId);

    }

    interface Display extends IBaseDisplay {

        void getSpecSizeDetailsSuccess(ArrayList<SpecSizeAttrDetailsBean> sheetNonStandardProductVOList);

        void getSpecSizeDetailsFailed(String code, String message);

        void getInquiryFormPicSuccess(List<String> picList);

        void getInquiryFormPicFailed(String code, String message);

    }

}
