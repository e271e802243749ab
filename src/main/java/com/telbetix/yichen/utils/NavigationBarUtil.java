/*
 * Reports on the system navigation bar in three independent ways: its height in pixels from a
 * framework dimen, whether the device configuration declares one, and whether the activity's decor
 * view currently holds the navigationBarBackground view. The methods share no state.
 */
package com.telbetix.yichen.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.view.ViewGroup;

import java.lang.reflect.Method;

public class NavigationBarUtil {

    private static final String NAVIGATION = "navigationBarBackground";

    public static int getNavigationBarHeight(Context context) {
        Resources resources = context.getResources();
        // The dimen is looked up by name in the framework package; if it does not exist the id is
        // 0 and getDimensionPixelSize throws Resources.NotFoundException.
        int resourceId = resources.getIdentifier("navigation_bar_height",
                "dimen", "android");
        return resources.getDimensionPixelSize(resourceId);
    }

    /**
     * 根据设备返回是否有虚拟按键。
     *
     * @param context Context
     * @return true 有虚拟按键，false 没有虚拟按键。
     */
    public static boolean checkDeviceHasNavigationBar(Context context) {
        boolean hasNavigationBar = false;
        Resources rs = context.getResources();
        int id = rs.getIdentifier("config_showNavigationBar", "bool", "android");
        if (id > 0) {
            hasNavigationBar = rs.getBoolean(id);
        }
        // SystemProperties is a hidden class, so it is reached by reflection, and the static get
        // ignores the receiver passed to it. A property value of 1 forces false and 0 forces true
        // over the resource answer; any other value or any exception keeps the resource answer.
        try {
            Class systemPropertiesClass = Class.forName("android.os.SystemProperties");
            Method m = systemPropertiesClass.getMethod("get", String.class);
            String navBarOverride = (String) m.invoke(systemPropertiesClass, "qemu.hw.mainkeys");
            if ("1".equals(navBarOverride)) {
                hasNavigationBar = false;
            } else if ("0".equals(navBarOverride)) {
                hasNavigationBar = true;
            }
        } catch (Exception e) {
        }
        return hasNavigationBar;

    }

    /**
     * 是否存在虚拟按键
     */
    public static boolean isNavigationBarExist(Activity activity) {
        ViewGroup vp = (ViewGroup) activity.getWindow().getDecorView();
        if (vp != null) {
            for (int i = 0; i < vp.getChildCount(); i++) {
                vp.getChildAt(i).getContext().getPackageName();
                // Children without an id (-1) are skipped because getResourceEntryName would throw
                // for them; only direct children of the decor view are checked.
                if (vp.getChildAt(i).getId() != -1
                        && NAVIGATION.equals(activity.getResources()
                        .getResourceEntryName(vp.getChildAt(i).getId()))) {
                    return true;
                }
            }
        }
        return false;
    }

}
