/*
 * Loads four groups of evaluation labels one after another and passes them to the order evaluation
 * screen together. It also uploads compressed images for an evaluation and submits the finished
 * evaluation. getEvaluationLabel starts a chain in which each label request's success stores its
 * list in a field and starts the next request. Only the fourth request's success delivers all four
 * lists at once; a failure at any step stops the chain and reports through
 * getEvaluationLabelFailed. Every callback casts mView to OrderEvaluationActivity, so this
 * presenter works only when attached to that activity.
 */
package com.telbetix.yichen.ui.mine.order.orderevaluation.orderevaluate;

import android.text.TextUtils;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.FileRetrofitClient;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.UploadResuleBean;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.mine.EvaluationLabelBean;
import com.softgarden.baselibrary.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

//TODO 订单评价
public class OrderEvaluationPresenter extends BasePresenter implements OrderEvaluationContract.Presenter {

    /**
     * These three lists carry results between the chained requests. Each starts empty and is
     * replaced by the server's list when its own step succeeds. If a later step fails, the lists
     * already fetched keep their new values.
     */
    private List<EvaluationLabelBean> logisticsServicenLabelList = new ArrayList<>();//物流服务评价标签列表
    private List<EvaluationLabelBean> beforeSalePersonLabelList = new ArrayList<>();//售前对人评价标签列表
    private List<EvaluationLabelBean> afterSalePersonLabelList = new ArrayList<>();//售后对人评价标签列表

    @Override
    public void getEvaluationLabel() {
        // Only the first request starts here. The other three start from the previous step's
        // success, so the requests always run in sequence and never in parallel.
        getLogisticsServiceEvaluationLabel();
    }

    /***
     * 获取物流服务评价列表
     */
    private void getLogisticsServiceEvaluationLabel() {
        // First step of the chain. The string passed to getLabel picks which label group the
        // server returns, and each step passes a different one.
        RetrofitClient.getMineService().getLabel("flwf")
                .compose(new YiChenNetworkTransformer<List<EvaluationLabelBean>>(mView))
                .subscribe(new YiChenRxCallback<List<EvaluationLabelBean>>() {
                    @Override
                    public void onSuccess(List<EvaluationLabelBean> labelListBeans) {
                        // The list is stored before the next request starts because the final step
                        // reads this field when it reports all four lists.
                        logisticsServicenLabelList = labelListBeans;
                        getBeforeSalePersonEvaluationLabel();
                    }

                    // A failure here ends the chain: the later requests are never made, and the
                    // view gets only the failure callback.
                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderEvaluationActivity) mView).getEvaluationLabelFailed(code, message);
                    }
                });
    }

    /***
     * 获取售前对人评价标签列表
     */
    private void getBeforeSalePersonEvaluationLabel() {
        RetrofitClient.getMineService().getLabel("sqgdpj")
                .compose(new YiChenNetworkTransformer<List<EvaluationLabelBean>>(mView))
                .subscribe(new YiChenRxCallback<List<EvaluationLabelBean>>() {
                    @Override
                    public void onSuccess(List<EvaluationLabelBean> labelListBeans) {
                        // Second step: it stores the before-sale list and then starts the
                        // after-sale request.
                        beforeSalePersonLabelList = labelListBeans;
                        getAfterSalePersonEvaluationLabel();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderEvaluationActivity) mView).getEvaluationLabelFailed(code, message);
                    }
                });
    }

    /***
     * 获取售后对人评价标签列表
     */
    private void getAfterSalePersonEvaluationLabel() {
        RetrofitClient.getMineService().getLabel("shgdpj")
                .compose(new YiChenNetworkTransformer<List<EvaluationLabelBean>>(mView))
                .subscribe(new YiChenRxCallback<List<EvaluationLabelBean>>() {
                    @Override
                    public void onSuccess(List<EvaluationLabelBean> labelListBeans) {
                        // Third step: it stores the after-sale list and hands over to the product
                        // request, which finishes the chain.
                        afterSalePersonLabelList = labelListBeans;
                        getProductEvaluationLabel();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderEvaluationActivity) mView).getEvaluationLabelFailed(code, message);
                    }
                });
    }

    /***
     * 上传证件
     *
     * @param imageFiles
     */
    @Override
    public void uploadCredentials(List<LocalMedia> imageFiles) {
        // Builds one multipart part per selected image, all under the form field name "files", and
        // sends them in a single upload request.
        List<MultipartBody.Part> files = new ArrayList<>();
        for (LocalMedia localMedia : imageFiles) {
            // This reads the compressed copy rather than the original path, so every item in the
            // selection is expected to carry a compressed path. Each file's own name becomes its
            // part's file name.
            String path = localMedia.getCompressPath();
            File f = new File(path);
            RequestBody requestFile = RequestBody.create(MediaType.parse("multipart/form-data"), f);
            MultipartBody.Part filePart = MultipartBody.Part.createFormData("files", f.getName(), requestFile);
            files.add(filePart);
        }
        FileRetrofitClient.getUpLoadService().uploadImages("yichen", files)
                .compose(new YiChenNetworkTransformer<List<UploadResuleBean>>(mView))
                .subscribe(new YiChenRxCallback<List<UploadResuleBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderEvaluationActivity) mView).uploadCredentialsFailed(code, message);
                    }

                    @Override
                    public void onSuccess(List<UploadResuleBean> resuleBeans) {
                        ((OrderEvaluationActivity) mView).uploadCredentialsSuccess(convertLoaclMedia(resuleBeans));
                    }
                });
    }

    /***
     * 转换
     *
     * @return
     */
    private List<LocalMedia> convertLoaclMedia(List<UploadResuleBean> resuleBeans) {
        // A null result gives an empty list rather than null. Otherwise there is one LocalMedia
        // per result, in the same order.
        List<LocalMedia> localMedias = new ArrayList<>();
        if (resuleBeans != null) {
            for (UploadResuleBean resuleBean : resuleBeans) {
                LocalMedia localMedia = new LocalMedia();
                localMedia.setPath(resuleBean.url);
                localMedias.add(localMedia);
            }
        }
        return localMedias;
    }

    /***
     * 获取产品评价标签列表
     */
    private void getProductEvaluationLabel() {
        RetrofitClient.getMineService().getLabel("sppj")
                .compose(new YiChenNetworkTransformer<List<EvaluationLabelBean>>(mView))
                .subscribe(new YiChenRxCallback<List<EvaluationLabelBean>>() {
                    // This is the last step. Its own result goes straight to the view together
                    // with the three stored lists, in the order logistics, before-sale,
                    // after-sale, product.
                    @Override
                    public void onSuccess(List<EvaluationLabelBean> labelListBeans) {
                        ((OrderEvaluationActivity) mView).getEvaluationLabelSuccess(logisticsServicenLabelList, beforeSalePersonLabelList
                                , afterSalePersonLabelList, labelListBeans);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((OrderEvaluationActivity) mView).getEvaluationLabelFailed(code, message);
                    }
                });
    }

    /***
     * 发布订单评价
     *
     * @param orderId
     * @param orderNo
     * @param logisticsScore
     * @param logisticsLabels
     * @param logisticsContent
     * @param beforeSaleScore
     * @param beforeSaleLabels
     * @param beforeSaleContent
     * @param afterSaleScore
     * @param afterSaleLabels
     * @param afterSaleContent
     * @param productScore
     * @param productLabels
     * @param productContent
     * @param productImages
     * @param productVideo
     */
    @Override
    public void publishEvaluation(Long orderId, String orderNo, int logisticsScore, String logisticsLabels, String logisticsContent
            , int beforeSaleScore, String beforeSaleLabels, String beforeSaleContent, int afterSaleScore, String afterSaleLabels
            , String afterSaleContent, int productScore, String productLabels, String productContent, String productImages
            , String productVideo) {
        // All sixteen values are passed through unchanged. Only success or failure matters here,
        // so the response body is typed as Object and ignored.
        RetrofitClient.getMineService().publishOrderEvaluation(orderId, orderNo, logisticsScore, logisticsLabels, logisticsContent
                , beforeSaleScore, beforeSaleLabels, beforeSaleContent, afterSaleScore, afterSaleLabels, afterSaleContent
                , productScore, productLabels, productContent, productImages, productVideo)
                .compose(new YiChenNetworkTransformer<Object>(mView))
                .subscribe(new YiChenRxCallback<Object>() {
                    @Override
                    public void onSuccess(Object o) {
                        ((OrderEvaluationActivity) mView).publishEvaluationSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        // A null or empty server message is replaced by a local fallback string,
                        // so the failure callback always receives text to show.
                        message = TextUtils.isEmpty(message) ? ((OrderEvaluationActivity) mView).getString(R.string.submit_fail1) : message;
                        ((OrderEvaluationActivity) mView).publishEvaluationFailed(code, message);
                    }
                });
    }
}
