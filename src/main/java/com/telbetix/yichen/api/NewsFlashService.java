/*
 * Declares the news-flash requests: the banner list, a paged flash list, and marking one flash as
 * viewed.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.home.BannerBean;
import com.telbetix.yichen.bean.home.NewsFlashBean;
import com.telbetix.yichen.bean.home.NewsFlashListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface NewsFlashService {

    @POST("newsFlash/getBanner")
    Observable<YiChenBaseBean<List<BannerBean>>> getBanner();

    /**
     * pageNum and pageSize are primitive ints, so both are always sent; the page numbering base is
     * set by the server.
     */
    @POST("newsFlash/getNewsFlash")
    @FormUrlEncoded
    Observable<YiChenBaseBean<NewsFlashListBean>> getNewsFlash(@Field("pageNum") int pageNum, @Field("pageSize") int pageSize);

    @POST("newsFlash/viewFlash")
    @FormUrlEncoded
    Observable<YiChenBaseBean<NewsFlashBean>> identificationReaded(@Field("id") Long id);
}
