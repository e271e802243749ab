// Stand-in for the Umeng analytics/share SDK (its server can't be had here): written from this app's callers.
package com.umeng.socialize;

/** Platform app ids; sharing here goes through the installed apps, which need none. */
public class PlatformConfig {

    public static void setWeixin(String appId, String appSecret) {
    }

    public static void setQQZone(String appId, String appKey) {
    }
}
