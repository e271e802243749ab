/*
 * Application entry point that sets up shared libraries once per process. A static block installs
 * the default pull-to-refresh header and footer. onCreate then initializes chat, display metrics,
 * push, the Hawk key-value store, analytics with crash capture, and the WeChat and QQ share
 * platforms. Two static fields let screens hand off an inquiry form and a return-product page: put
 * stores the bean, get reads it and remove clears it. They hold their value until cleared or until
 * the process ends.
 */
package com.telbetix.yichen.app;

import android.content.Context;
import android.graphics.Color;
import android.support.multidex.MultiDex;

import cn.jpush.android.api.JPushInterface;

import com.orhanobut.hawk.Hawk;
import com.telbetix.yichen.R;
import com.telbetix.yichen.bean.home.ReturnProductDetailsPageBean;
import com.telbetix.yichen.bean.inquiry.SelectInquiryFormBean;
import com.telbetix.yichen.ui.chat.ChatHelper;
import com.telbetix.yichen.utils.DisplayUtil;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.DefaultRefreshFooterCreator;
import com.scwang.smartrefresh.layout.api.DefaultRefreshHeaderCreator;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.footer.ClassicsFooter;
import com.scwang.smartrefresh.layout.header.ClassicsHeader;
import com.softgarden.baselibrary.BaseApplication;
import com.umeng.analytics.MobclickAgent;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.socialize.PlatformConfig;

public class App extends BaseApplication {
    static {
        //设置全局默认的刷新头和加载尾
        SmartRefreshLayout.setDefaultRefreshHeaderCreator(new DefaultRefreshHeaderCreator() {
            // Called for each refresh layout that has no header of its own, and builds a new
            // header each time with small title and time text, grey accent and a transparent
            // background.
            @Override
            public RefreshHeader createRefreshHeader(Context context, RefreshLayout layout) {
                ClassicsHeader header = new ClassicsHeader(context);
                header.setTextSizeTitle(14);
                header.setTextSizeTime(12);
                header.setAccentColorId(R.color.color999999);
                header.setPrimaryColor(Color.TRANSPARENT);
                return header;
            }
        });
        SmartRefreshLayout.setDefaultRefreshFooterCreator(new DefaultRefreshFooterCreator() {
            // The footer gets the same styling as the header, without a time text size because the
            // footer shows no update time.
            @Override
            public RefreshFooter createRefreshFooter(Context context, RefreshLayout layout) {
                ClassicsFooter footer = new ClassicsFooter(context);
                footer.setTextSizeTitle(14);
                footer.setAccentColorId(R.color.color999999);
                footer.setPrimaryColor(Color.TRANSPARENT);
                return footer;
            }
        });
    }

    /**
     * These fields are public, static and unsynchronized, so callers read whatever the last put
     * stored, or null before any put or after remove.
     */
    public static SelectInquiryFormBean mSelectInquiryFormBean;
    public static ReturnProductDetailsPageBean mReturnProductDetailsPageBean;

    @Override
    public void onCreate() {
        super.onCreate();
        ChatHelper.getInstance().init(this);
        DisplayUtil.init(getApplicationContext());

        //极光推送
        JPushInterface.setDebugMode(false);
        // Push debug logging is switched off before init, so the setting applies from the start.
        JPushInterface.init(this);

        //本地持久化 轻量级缓存方案
        Hawk.init(getApplicationContext()).build();
        //友盟统计与分享
        UMConfigure.setLogEnabled(false);
        // Analytics is registered as a phone device on the "umeng" channel, with its logging
        // turned off just above.
        UMConfigure.init(this, "YOUR_UMENG_APP_KEY", "umeng", UMConfigure.DEVICE_TYPE_PHONE, "");

        //启动友盟错误统计，这样才能统计到java crash
        MobclickAgent.setCatchUncaughtExceptions(true);
        //设置场景类型  这样后台可以看到场景页面统计
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO);

        //添加微信
        PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");
        //添加qq 和空间
        PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
    }

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // attachBaseContext runs before onCreate, so installing MultiDex here makes classes in
        // secondary dex files loadable before any initializer above uses them. The super call must
        // come first so the base context exists.
        MultiDex.install(this);
    }

    public static void removeSelectInquiryForm() {
        // Callers should clear the form once it is consumed, or the next screen that reads it will
        // see the stale bean.
        mSelectInquiryFormBean = null;
    }

    public static void putSelectInquiryForm(SelectInquiryFormBean selectInquiryFormBean) {
        mSelectInquiryFormBean = selectInquiryFormBean;
    }

    public static SelectInquiryFormBean getSelectInquiryForm() {
        return mSelectInquiryFormBean;
    }

    public static void removeReturnProductDetailsPage() {
        // Clearing the bean sets it to null, so a later getReturnProductDetailsPage returns null
        // until another put.
        mReturnProductDetailsPageBean = null;
    }

    public static void putReturnProductDetailsPage(ReturnProductDetailsPageBean returnProductDetailsPageBean) {
        mReturnProductDetailsPageBean = returnProductDetailsPageBean;
    }

    public static ReturnProductDetailsPageBean getReturnProductDetailsPage() {
        return mReturnProductDetailsPageBean;
    }
}
