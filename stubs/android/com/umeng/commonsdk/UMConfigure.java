// Stand-in for the Umeng analytics/share SDK (its server can't be had here): written from this app's callers.
package com.umeng.commonsdk;

import android.content.Context;

/** SDK set-up; there is no statistics server to report to, so nothing is kept. */
public class UMConfigure {
    public static final int DEVICE_TYPE_PHONE = 1;

    public static void setLogEnabled(boolean enabled) {
    }

    public static void init(Context context, String appKey, String channel, int deviceType, String pushSecret) {
    }
}
