/*
 * Declares one multipart upload of several images, returning a list of UploadResuleBean.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.MultipartBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;

/**
 * folder travels in the query string, while each file is a ready-made MultipartBody.Part carrying
 * its own name and content.
 */
public interface UpLoadService {

    /**
     * @param folder 文件共有目录名称
     */
    @Multipart
    @POST("upload/imgs")
    Observable<YiChenBaseBean<List<UploadResuleBean>>> uploadImages(@Query("folder") String folder, @Part List<MultipartBody.Part> files);
}
