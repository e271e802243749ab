/*
 * Declares the start-up requests for tutorial content and the splash or guide pages.
 */
package com.telbetix.yichen.api;

import com.telbetix.yichen.bean.YiChenBaseBean;
import com.telbetix.yichen.bean.start.SplashGuideBean;

import io.reactivex.Observable;

import java.util.ArrayList;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

public interface StartService {
    /**
     * The trailing 1 is a fixed path segment, not a parameter.
     */
    @POST("generateStaticPage/getUserGuide/1")
    Observable<YiChenBaseBean<Object>> getTutorial();



    @FormUrlEncoded
    @POST("basics/getGuidePage")
    Observable<YiChenBaseBean<ArrayList<SplashGuideBean>>> getSplashGuide(@Field("type") int type );
}
