// Stand-in for StatusBarUtil (not served by any registry): written from this app's callers.
package com.mirkowu.statusbarutil;

import android.app.Activity;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** Status bar colour, icon colour (light mode) and transparency for an activity's window. */
public class StatusBarUtil {
    /** Light mode type for Android 6+ (dark status bar icons by a system flag). */
    private static final int TYPE_M = 3;

    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
    }

    /** Dark icons on a light status bar; returns the type applied (TYPE_M) or 0 when unsupported. */
    public static int setStatusBarLightMode(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return 0;
        setStatusBarLightMode(activity, TYPE_M);
        return TYPE_M;
    }

    public static void setStatusBarLightMode(Activity activity, int type) {
        if (type != TYPE_M || Build.VERSION.SDK_INT < Build.VERSION_CODES.M) return;
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /** Content is laid out behind a transparent status bar. */
    public static void setImmersiveTransparentStatusBar(Activity activity) {
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        setStatusBarColor(activity, Color.TRANSPARENT);
    }

    /** Status bar colour for a screen whose root is a DrawerLayout, drawn by the drawer under the bar. */
    public static void setColorNoTranslucentForDrawerLayout(Activity activity, DrawerLayout drawerLayout, int color) {
        setStatusBarColor(activity, color);
        drawerLayout.setStatusBarBackgroundColor(color);
    }

    public static int getStatusBarHeight() {
        Resources res = Resources.getSystem();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }
}
