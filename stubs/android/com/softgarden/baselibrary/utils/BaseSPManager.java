// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.utils;

public class BaseSPManager {
    private static final String IS_FIRST_LAUNCH = "is_first_launch";

    /** True until setIsFirstLaunch(false) is stored. */
    public static boolean isFirstLaunch() {
        return (Boolean) SPUtil.get(IS_FIRST_LAUNCH, true);
    }

    public static void setIsFirstLaunch(boolean isFirstLaunch) {
        SPUtil.put(IS_FIRST_LAUNCH, isFirstLaunch);
    }
}
