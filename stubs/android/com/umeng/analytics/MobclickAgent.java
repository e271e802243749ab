// Stand-in for the Umeng analytics/share SDK (its server can't be had here): written from this app's callers.
package com.umeng.analytics;

/** Analytics switches; with no statistics server they have no effect. */
public class MobclickAgent {

    public enum PageMode { AUTO }

    public static void setCatchUncaughtExceptions(boolean enable) {
    }

    public static void setPageCollectionMode(PageMode mode) {
    }
}
