/*
 * Converts between dp and px using the density of a Context held in a static field; init must run
 * before either conversion reads it.
 */
package com.telbetix.yichen.utils;

import android.content.Context;

/**
 * @classs describe: 屏幕工具类
 */
public class DisplayUtil {

    private static Context mContext;

    public static void init(Context context){
        mContext = context;
    }

    /**
     * dp转px
     * @param dpVal
     * @return
     */
    public static int dp2px(float dpVal) {
        // Adding 0.5f rounds to the nearest int before the cast; for example 10 dp at density 2.75
        // is 27.5 + 0.5, which gives 28 px.
        return (int) (dpVal * mContext.getResources().getDisplayMetrics().density + 0.5f);
    }


    /**
     * px转dp
     * @param pxValue
     * @return
     */
    public static int px2dp(float pxValue) {
        final float scale = mContext.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }



}
