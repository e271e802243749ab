/*
 * Uploads picked credential images and turns the server's reply into LocalMedia entries for the
 * fragment. uploadCredentials builds one multipart part per image from its compressed file, under
 * the form name "files". It posts all the parts in a single request to the upload service, with
 * "yichen" as the first argument. On success the reply goes through convertLoaclMedia to the
 * fragment's success callback; on failure the code and message go to its failed callback.
 */
package com.telbetix.yichen.ui.mine.order.orderlist.aftersale.applyaftersale;

import com.luck.picture.lib.entity.LocalMedia;
import com.telbetix.yichen.api.FileRetrofitClient;
import com.telbetix.yichen.api.UploadResuleBean;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.softgarden.baselibrary.base.BasePresenter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ApplyAfterSalePresenter extends BasePresenter implements ApplyAfterSaleContract.Presenter {

    @Override
    public void uploadCredentials(List<LocalMedia> lists) {

        List<MultipartBody.Part> parts = new ArrayList<>();
        for(LocalMedia media : lists){
            // Only getCompressPath is read, so each picked LocalMedia must carry a compressed
            // file.
            File file = new File(media.getCompressPath());
            RequestBody requestBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
            // Every part uses the same field name, and each file name comes from its compressed
            // file.
            parts.add(MultipartBody.Part.createFormData("files", file.getName(), requestBody));
        }

        FileRetrofitClient.getUpLoadService().uploadImages("yichen", parts)
                .compose(new YiChenNetworkTransformer<List<UploadResuleBean>>(mView))
                .subscribe(new YiChenRxCallback<List<UploadResuleBean>>() {
                    @Override
                    public void onSuccess(List<UploadResuleBean> datas) {
                        ((ApplyAfterSaleFragment)mView).uploadCredentialsSuccess(convertLoaclMedia(datas));
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((ApplyAfterSaleFragment)mView).uploadCredentialsFailed(code, msg);

                    }
                });
    }

    /**
     * A null reply gives an empty list, so the fragment then inserts nothing. Each result becomes
     * a LocalMedia with only its path set, to the returned url. For example, two results give two
     * entries in the same order.
     */
    private List<LocalMedia> convertLoaclMedia(List<UploadResuleBean> lists){
        List<LocalMedia> locals = new ArrayList<>();
        if(lists != null){
            for(UploadResuleBean resultBean : lists){
                LocalMedia media = new LocalMedia();
                media.setPath(resultBean.url);
                locals.add(media);
            }
        }
        return locals;
    }
}
