/*
 * Lazily creates one shared Retrofit instance whose OkHttp client runs FileParameterInterceptor
 * and a basic logger, and hands out service proxies from it, such as UpLoadService.
 */
package com.telbetix.yichen.api;

import com.softgarden.baselibrary.utils.L;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class FileRetrofitClient {
    public static volatile Retrofit retrofit;

    public static HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor(
            message -> L.w("RetrofitLog", "" + message)).setLevel(HttpLoggingInterceptor.Level.BASIC);

    /**
     * Double-checked locking on the volatile field builds the Retrofit at most once, even when
     * threads race on the first call.
     */
    public static Retrofit getInstance() {
        if (retrofit == null) {
            synchronized (FileRetrofitClient.class) {
                if (retrofit == null) {
                    retrofit = getRetrofit();
                }
            }
        }
        return retrofit;
    }

    public static OkHttpClient getOkHttpClient() {
        // Interceptors run in the order added, so the logger sees the request after
        // FileParameterInterceptor has rewritten it.
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .connectTimeout(15, TimeUnit.SECONDS)
                .readTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(20, TimeUnit.SECONDS)
                .retryOnConnectionFailure(true)
                .addInterceptor(new FileParameterInterceptor())
                .addInterceptor(loggingInterceptor)
                .build();
        return okHttpClient;
    }

    public static Retrofit getRetrofit() {
        // Each call builds a fresh Retrofit and a fresh OkHttp client; only getInstance caches
        // one.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HostUrl.local("http://upload.api-host.example/"))
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .addConverterFactory(GsonConverterFactory.create())
                .client(getOkHttpClient())
                .build();
        return retrofit;
    }

    public static <T> T getAPIService(Class<T> cls) {
        // Retrofit creates a new proxy on each call, all backed by the cached instance.
        return getInstance().create(cls);
    }

    public static UpLoadService getUpLoadService(){
        return getAPIService(UpLoadService.class);
    }

}
