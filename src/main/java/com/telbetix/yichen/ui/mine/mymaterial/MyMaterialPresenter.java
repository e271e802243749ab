/*
 * Loads the "position" dictionary list, uploads one header image as a multipart request, and
 * submits edited account details, returning each result to the view cast to MyMaterialActivity.
 * Every request goes through YiChenNetworkTransformer with the shared mView and then through a
 * YiChenRxCallback that splits the outcome into onSuccess and onFailed. updateAccountInfo reads
 * the company name straight from the activity's input field. On success it writes the same values
 * into the cached UserBean through SPManager, so the locally stored profile matches what was
 * submitted.
 */
package com.telbetix.yichen.ui.mine.mymaterial;

import android.app.Activity;

import com.telbetix.yichen.R;
import com.telbetix.yichen.api.FileRetrofitClient;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.UploadResuleBean;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.mine.DictParcelableBean;
import com.telbetix.yichen.utils.SPManager;
import com.softgarden.baselibrary.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class MyMaterialPresenter extends BasePresenter implements MyMaterialContract.Presenter {

    @Override
    public void getJob() {
        // The dictionary list is passed to the view as received, so an empty list still reaches
        // getJobSuccess rather than the failure path.
        RetrofitClient.getMineService().getDictByType1("position")
                .compose(new YiChenNetworkTransformer<ArrayList<DictParcelableBean>>(mView))
                .subscribe(new YiChenRxCallback<ArrayList<DictParcelableBean>>() {
                    @Override
                    public void onSuccess(ArrayList<DictParcelableBean> response) {
                        ((MyMaterialActivity) mView).getJobSuccess(response);
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((MyMaterialActivity) mView).getJobFailed(message);
                    }
                });
    }

    @Override
    public void uploadHeaderImg(final String path) {
        // The upload service takes a list of parts, so the single file is wrapped in a one-element
        // list.
        List<MultipartBody.Part> files = new ArrayList<>();
        File file = new File(path);
        // 创建 RequestBody，用于封装构建RequestBody
        RequestBody requestFile =
                RequestBody.create(MediaType.parse("multipart/form-data"), file);
        // The part goes under the form field "files" with the file's own name. The path is not
        // checked for existence here; the file is only read when the request body is written.
        MultipartBody.Part part = MultipartBody.Part.createFormData("files", file.getName(), requestFile);
        files.add(part);

        FileRetrofitClient.getUpLoadService().uploadImages("yichen", files)
                .compose(new YiChenNetworkTransformer<List<UploadResuleBean>>(mView))
                .subscribe(new YiChenRxCallback<List<UploadResuleBean>>() {
                    @Override
                    public void onFailed(String code, String message) {
                        ((MyMaterialActivity) mView).uploadHeaderImgFailed(message);
                    }

                    @Override
                    public void onSuccess(List<UploadResuleBean> response) {
                        // A null or empty result is reported as a failure with a localized
                        // message. Otherwise only the first entry's url is used, so a two-element
                        // response passes response.get(0).url and ignores the second.
                        if (response == null || response.size() == 0) {
                            ((MyMaterialActivity) mView).uploadHeaderImgFailed(((Activity) mView).getString(R.string.get_upload_image_fail));
                        }else {
                            ((MyMaterialActivity) mView).uploadHeaderImgSuccess(response.get(0).url);
                        }

                    }

                });
    }

    @Override
    public void updateAccountInfo(final String headerImg,final String realName,final int sex,final DictParcelableBean job,final String birthday) {
        // job must not be null, since its dict value is read here and again on success.
        final String businessName = ((MyMaterialActivity) mView).mCompanyNameEt.getText().toString();
        // The job's dictionary value is what the server receives; its label is used only for the
        // local cache below.
        RetrofitClient.getMineService().updateAccountInfo(headerImg, realName, sex, businessName, job.getDictValue(), birthday)
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback <Object>() {
                    @Override
                    public void onSuccess(Object response) {
                        UserBean userBean = SPManager.getUserBean();
                        // If no user is cached, the server update still counts as successful and
                        // the view is notified, but nothing is stored locally.
                        if (userBean != null) {
                            // Both the job value and its label are stored, so the cached profile
                            // can show the job name without another dictionary lookup.
                            userBean.setUserInfo(headerImg, realName, sex, job.getDictValue(), job.getDictLabel(), birthday);
                            userBean.setBusinessName(businessName);
                            SPManager.saveUserBean(userBean);
                        }
                        ((MyMaterialActivity) mView).updateAccountInfoSuccess();
                    }

                    @Override
                    public void onFailed(String code, String message) {
                        ((MyMaterialActivity) mView).uploadHeaderImgFailed(message);
                    }
                });
    }
}
