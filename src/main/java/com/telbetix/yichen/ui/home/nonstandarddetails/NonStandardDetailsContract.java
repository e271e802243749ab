/*
 * Contract for the non-standard product detail screen. Each of the seven presenter requests has a
 * matching Success and Failed callback on the display, and every Failed callback takes a code and
 * a message. The requests cover: details, related products, the default inquiry form, adding to a
 * form, the count of inquiries that can still be made, a share link, and judgeDuctRute for a
 * store.
 */
package com.telbetix.yichen.ui.home.nonstandarddetails;

import com.telbetix.yichen.bean.home.JoinNonStandardProductBean;
import com.telbetix.yichen.bean.home.ProductBean;
import com.telbetix.yichen.bean.home.StandardDetailsBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface NonStandardDetailsContract {

    interface Display extends IBaseDisplay {
        void getNonStandardDetailsSuccess(StandardDetailsBean bean);

        void getNonStandardDetailsFailed(String code, String message);

        void getRelatedProductSuccess(List<ProductBean> list);

        void getRelatedProductFailed(String code, String message);

        void getDefaultInquiryFormSuccess(SelectInquiryFormBean bean);

        void getDefaultInquiryFormFailed(String code, String message);

        void joinInquiryFormSuccess();

        void joinInquiryFormFailed(String code, String message);

        /**
         * The count arrives as a boxed Integer, not an int.
         */
        void getInquiryAbleCountSuccess(Integer data);

        void getInquiryAbleCountFailed(String code, String message);

        void getShareLinkSuccess(String link);

        void getShareLinkFailed(String code, String message);

        /**
         * Returns a boolean result together with an int position, which matches the position
         * argument of judgeDuctRute, so the display can link the answer to the item that asked for
         * it.
         */
        void judgeDuctRuteSuccess(boolean isCanDelivery, int position);

        void judgeDuctRuteFailed(String code, String message);
    }

    interface Presenter extends IBasePresenter {
        void getNonStandardDetails(Long id);

        void getRelatedProduct(Long id);

        /**
         * Takes no arguments; its result arrives as a SelectInquiryFormBean in
         * getDefaultInquiryFormSuccess.
         */
        void getDefaultInquiryForm();

        /**
         * Everything needed to add the product is packed into one JoinNonStandardProductBean;
         * success reports no data.
         */
        void joinInquiryForm(JoinNonStandardProductBean bean);

        void getInquiryAbleCount();

        /**
         * Takes the product id and a description; the result comes back as a String link.
         */
        void getShareLink(Long productId, String desc);

        void judgeDuctRute(Long productId, Long storeId, int position);
    }
}
