/*
 * Retrofit endpoints for the product category menu and for one filtered, sorted page of products,
 * each returned as an Observable of YiChenBaseBean.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.category.CategoryBean;
import com.telbetix.yichen.bean.home.ProductListBean;

import io.reactivex.Observable;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * getCategory posts with no parameters; in getProducts the boxed cid and the String sort and price
 * fields are dropped from the form when null, while pageNum and pageSize are always sent.
 */
public interface CategoryService {

    //商品分类列表
    @POST("product/getMenu")
    Observable<YiChenBaseBean<List<CategoryBean>>> getCategory();

    //产品列表
    @FormUrlEncoded
    @POST("product/getList")
    Observable<YiChenBaseBean<ProductListBean>> getProducts(@Field("cid") Long cid,
                                                            @Field("recordNumOrderBy") String recordNumOrderBy,
                                                            @Field("gfPriceOrderBy") String gfPriceOrderBy,
                                                            @Field("minPrice") String minPrice,
                                                            @Field("maxPrice") String maxPrice,
                                                            @Field("pageNum") int pageNum,
                                                            @Field("pageSize") int pageSize);

}
