// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary;

import android.app.Application;

public class BaseApplication extends Application {
    private static BaseApplication sInstance;

    public static BaseApplication getInstance() {
        return sInstance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        sInstance = this;
    }
}
