// Stand-in for the JPush SDK (its push server can't be had here): written from this app's callers.
package cn.jpush.android.api;

import android.content.Context;

/** Entry point of the push SDK. With no push server there is nothing to register with, so these do nothing. */
public class JPushInterface {

    public static void setDebugMode(boolean debug) {
    }

    public static void init(Context context) {
    }

    public static void setAlias(Context context, int sequence, String alias) {
    }

    public static void deleteAlias(Context context, int sequence) {
    }
}
