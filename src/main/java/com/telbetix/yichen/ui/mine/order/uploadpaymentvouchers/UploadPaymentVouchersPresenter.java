/*
 * Drives the payment-voucher upload screen by calling the mine, inquiry and file-upload services
 * and passing each result or failure back to the view. The view is always cast to
 * UploadPaymentVouchersActivity. Every request goes through YiChenNetworkTransformer bound to
 * mView, and YiChenRxCallback then routes it to onSuccess or onFailed. Before the inquiry-form
 * list reaches the view, a total is computed for each form. Uploaded image results are turned back
 * into LocalMedia entries that hold the returned URLs. Apart from mView from BasePresenter, no
 * state is kept between calls.
 */
package com.telbetix.yichen.ui.mine.order.uploadpaymentvouchers;

import com.google.gson.Gson;
import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.api.FileRetrofitClient;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.UploadResuleBean;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.inquiry.InquiryFormGroupDetailsBean;
import com.telbetix.yichen.bean.mine.OrderPeriodsBean;
import com.telbetix.yichen.bean.mine.PaymentVoucherInquiryFormBean;
import com.telbetix.yichen.bean.mine.UploadPaymentVoucherBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UploadPaymentVouchersPresenter extends BasePresenter implements UploadPaymentVouchersContract.Presenter{
    @Override
    public void getPaymentVoucherInquiryForm(OrderPeriodsBean orderPeriodsBean) {
        // The OrderPeriodsBean is serialized with Gson and sent as a JSON request body, not as
        // form fields.
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(orderPeriodsBean));
        RetrofitClient.getMineService()
                .getPaymentVoucherInquiryForm(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<PaymentVoucherInquiryFormBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((UploadPaymentVouchersActivity) mView).getPaymentVoucherInquiryFormFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<PaymentVoucherInquiryFormBean> paymentVoucherInquiryFormBeanList) {
                        // A null list skips the totals but is still passed to the view, so the
                        // view's success handler receives null in that case.
                        if (paymentVoucherInquiryFormBeanList != null) {
                            calAllTotalPrice(paymentVoucherInquiryFormBeanList);
                        }
                        ((UploadPaymentVouchersActivity) mView).getPaymentVoucherInquiryFormSuccess(paymentVoucherInquiryFormBeanList);
                    }
                });
    }

    /**
     * Each form gets the sum of the prices of its schedule entries, stored with setTotalPrice, and
     * entries with a null price are skipped. For example, prices 100.50, null and 20 give 120.50.
     * The schedule list itself is iterated directly, so it must be non-null.
     */
    private void calAllTotalPrice(List<PaymentVoucherInquiryFormBean> paymentVoucherInquiryFormBeanList) {
        for (PaymentVoucherInquiryFormBean paymentVoucherInquiryFormBean : paymentVoucherInquiryFormBeanList) {
            // The total restarts at zero for every form, so a form with an empty schedule list
            // gets a total of 0.
            BigDecimal totalPrice = new BigDecimal(0);
            for (PaymentVoucherInquiryFormBean.PaymentScheduleAndSheetVOListBean paymentScheduleAndSheetVOListBean : paymentVoucherInquiryFormBean.getPaymentScheduleAndSheetVOList()) {
                if (paymentScheduleAndSheetVOListBean.getPrice() != null) {
                    // BigDecimal is immutable and add returns a new value, so the result must be
                    // reassigned or the sum stays zero.
                    totalPrice = totalPrice.add(paymentScheduleAndSheetVOListBean.getPrice());
                }
            }
            paymentVoucherInquiryFormBean.setTotalPrice(totalPrice);
        }
    }

    @Override
    public void getInquiryFormGroupDetails(Long id) {
        // The group details are fetched by id and passed to the view unchanged, with no
        // post-processing.
        RetrofitClient.getInquiryService()
                .getInquiryFormGroupDetails(id)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<InquiryFormGroupDetailsBean>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((UploadPaymentVouchersActivity) mView).getInquiryFormGroupDetailsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(InquiryFormGroupDetailsBean inquiryFormGroupDetailsBean) {
                        ((UploadPaymentVouchersActivity) mView).getInquiryFormGroupDetailsSuccess(inquiryFormGroupDetailsBean);
                    }
                });
    }

    @Override
    public void uploadCredentials(List<LocalMedia> customImageList) {
        // One multipart part is built per picked image, and all parts share the form field name
        // "files" so they go up in a single request.
        List<MultipartBody.Part> parts = new ArrayList<>();
        for (LocalMedia localMedia : customImageList) {
            // The compressed path is used, not the original, so each LocalMedia must carry a
            // compress path. The file's name becomes the part's filename.
            File file1 = new File(localMedia.getCompressPath());
            RequestBody requestBody1 = RequestBody.create(MediaType.parse("multipart/form-data"), file1);
            MultipartBody.Part part = MultipartBody.Part.createFormData("files", file1.getName(), requestBody1);
            parts.add(part);
        }
        // Uploads use the separate FileRetrofitClient service, with the literal "yichen" as the
        // first argument.
        FileRetrofitClient.getUpLoadService()
                .uploadImages("yichen", parts)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<List<UploadResuleBean>>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((UploadPaymentVouchersActivity) mView).uploadCredentialsFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(List<UploadResuleBean> uploadResuleBeans) {
                        ((UploadPaymentVouchersActivity) mView).uploadCredentialsSuccess(convertLocalMedia(uploadResuleBeans));
                    }
                });

    }

    /**
     * Builds one LocalMedia per upload result in the same order, setting only the path to the
     * returned url. A null response gives an empty list, never null.
     */
    private List<LocalMedia> convertLocalMedia(List<UploadResuleBean> uploadResuleBeans) {
        List<LocalMedia> localMediaList = new ArrayList<>();
        if (uploadResuleBeans != null) {
            for (UploadResuleBean uploadResuleBean : uploadResuleBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(uploadResuleBean.url);
                localMediaList.add(localMedia);
            }
        }
        return localMediaList;
    }

    @Override
    public void uploadPaymentVoucher(UploadPaymentVoucherBean uploadPaymentVoucherBean) {
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        // The voucher bean is sent as a JSON body, the same way as the inquiry-form request.
        RequestBody requestBody = RequestBody.create(mediaType, new Gson().toJson(uploadPaymentVoucherBean));
        RetrofitClient.getMineService()
                .uploadPaymentVoucher(requestBody)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onFailed(String code, String msg) {
                        ((UploadPaymentVouchersActivity) mView).uploadPaymentVoucherFailed(code, msg);
                    }

                    @Override
                    public void onSuccess(Object o) {
                        ((UploadPaymentVouchersActivity) mView).uploadPaymentVoucherSuccess();
                    }
                });
    }
}
