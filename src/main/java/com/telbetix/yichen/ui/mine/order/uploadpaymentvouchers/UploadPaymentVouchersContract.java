/*
 * Declares the two sides of the upload-vouchers screen: the requests the presenter serves and the
 * callbacks the display receives. The four presenter requests each map to a success/failure pair
 * in Display, and UploadPaymentVouchersActivity is the display implementation shown.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.bean.mine.UploadPaymentVoucherBean;
import com.softgarden.baselibrary.base.IBaseDisplay;
import com.softgarden.baselibrary.base.IBasePresenter;

import java.util.List;

public interface UploadPaymentVouchersContract {
    /**
     * Failure callbacks take a code and a message; the activity shows the message as a toast or in
     * its load-failed view.
     */
    interface Display extends IBaseDisplay {
        void getPaymentVoucherInquiryFormSuccess(List<PaymentVoucherInquiryFormBean> data);

        void getPaymentVoucherInquiryFormFailed(String code, String msg);

        void getInquiryFormGroupDetailsSuccess(InquiryFormGroupDetailsBean data);

        void getInquiryFormGroupDetailsFailed(String code, String msg);

        void uploadCredentialsSuccess(List<LocalMedia> result);

        void uploadCredentialsFailed(String code, String msg);

        void uploadPaymentVoucherSuccess();

        void uploadPaymentVoucherFailed(String code, String msg);
    }

    /**
     * uploadCredentials takes the picked images, and its success callback hands images back for
     * the activity to add to the current group.
     */
    interface Presenter extends IBasePresenter {
        void getPaymentVoucherInquiryForm(OrderPeriodsBean bean);

        void getInquiryFormGroupDetails(Long socketListId);

        void uploadCredentials(List<LocalMedia> data);

        void uploadPaymentVoucher(UploadPaymentVoucherBean data);
    }
}
