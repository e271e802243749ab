/*
 * Pairs the requests that the details page can make with the callbacks that report their results.
 * Each Presenter request is answered on Display by a matching Success or Failed method, with the
 * failures carrying a code and a message. The stock check's success echoes the specification and
 * count back, so the display can join the form with them without keeping them.
 */
package com.telbetix.yichen.ui.home.stanarddetails;

import com.telbetix.yichen.bean.home.OptionalSpecBean;
import com.telbetix.yichen.bean.home.ProductSpecBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface StandardDetailsContract {

    interface Display extends IBaseDisplay {

        void getStandardDetailsSuccess(StandardDetailsBean bean);

        void getStandardDetailsFailed(String code, String message);

        /**
         * inquiryFormCount decides whether joining needs a selected form first.
         */
        void getProductSpecDataSuccess(List<ProductSpecBean> mSpecServeList, List<OptionalSpecBean> mSpecImageList, int inquiryFormCount);

        void getProductSpecDataFailed(String code, String message);

        /**
         * result is left as Object; the activity acts on Boolean true or on a Double stock value.
         */
        void getStockBySpecificationSuccess(Object result, String specification, Integer count);

        void getStockBySpecificationFailed(String code, String message);

        void joinInquiryFormSuccess();

        void joinInquiryFormFailed(String code, String message);

        void getDefaultInquiryFormSuccess(SelectInquiryFormBean selectInquiryFormBean);

        void getDefaultInquiryFormFailed(String code, String message);

        void getShareLinkSuccess(String shareLink);

        void getShareLinkFailed(String code, String message);

    }

    interface Presenter extends IBasePresenter {

        void getStandardDetails(Long productId);

        void getProductSpecData(Long productId);

        void getStockBySpecification(Long productId, String specification, Integer count);

        /**
         * The activity passes null form and project ids when no form is selected.
         */
        void joinInquiryForm(Long inquiryFormId, Long projectId, Long productId, String productSpec, Integer number);

        void getDefaultInquiryForm();

        void getShareLink(Long productId);

    }

}
