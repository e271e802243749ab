/*
 * Builds one shared Retrofit instance and hands out service proxies from it. getInstance creates
 * it lazily through getRetrofit, which wires the RxJava2 call adapter, Gson conversion and an
 * OkHttpClient from getOkHttpClient. Each service getter then asks that instance to create its
 * interface.
 */
package com.telbetix.yichen.api;

import com.softgarden.baselibrary.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    /**
     * printLog cuts log text into pieces of this many characters, so a 7000-character body prints
     * as 3000, 3000 and 1000.
     */
    private static final int CONCAT_LENGTH = 3000;//log打印的长度

    /**
     * volatile, so a thread that reads a non-null value also sees the fully built instance; the
     * double-checked lock in getInstance relies on this.
     */
    public static volatile Retrofit retrofit;

    /**
     * BODY level logs request and response lines with their headers and bodies, and each line is
     * passed to printLog.
     */
    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(s -> printLog(s)).setLevel(HttpLoggingInterceptor.Level.BODY);//有body日志显示

    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (RetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = getRetrofit();
                }
            }
        }
        return retrofit;
    }

    /***
     * 设置请求参数
     */
    public static OkHttpClient getOkHttpClient() {
        // Application interceptors run in the order they are added, so the logging interceptor
        // records the request after JsonParameterInterceptor has handled it.
        return new OkHttpClient.Builder()
                //连接超时
                .connectTimeout(15, TimeUnit.SECONDS)
                //读取超时
                .readTimeout(20, TimeUnit.SECONDS)
                //设置写入超时
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)//错误重连
                .addInterceptor(new JsonParameterInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
    }


    /**
     * 日志输出
     * 自定义Log显示
     */
    private static void printLog(String s) {
        //过长的日志分段输出
        if (s.length() > CONCAT_LENGTH) {
            L.w("RetrofitLog", s.substring(0, CONCAT_LENGTH) + "");
            printLog(s.substring(CONCAT_LENGTH));
        } else {
            L.w("RetrofitLog", s + "");
        }
    }

    /***
     * 设置封装Retrofit
     */
    public static Retrofit getRetrofit() {
        // Endpoint paths in the service interfaces have no leading slash, so they resolve under
        // the base URL's path. The adapter from create() runs calls on the subscribing thread, so
        // callers choose the thread with subscribeOn.
        return new Retrofit.Builder()
                .baseUrl(HostUrl.local("http://api.backend.example/app/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())//Gson转换
                .client(getOkHttpClient())
                .build();
    }

    /***
     * 获取请求对象Api
     */
    public static <T> T getAPIService(Class<T> service) {
        return getInstance().create(service);
    }

    public static AuthService getAuthService() {
        return getAPIService(AuthService.class);
    }

    public static MineService getMineService() {
        return getAPIService(MineService.class);
    }

    public static HomeService getHomeService() {
        return getAPIService(HomeService.class);
    }

    public static CategoryService getCategoryService() {
        return getAPIService(CategoryService.class);
    }

    public static NewsFlashService getNewsFlashService() {
        return getAPIService(NewsFlashService.class);
    }

    public static InquiryService getInquiryService() {
        return getAPIService(InquiryService.class);
    }

    public static StartService getStartService() {
        return getAPIService(StartService.class);
    }
}
