/*
 * Both checks give false for a null, empty or tech permission and true for any other value;
 * PriceUtil uses isShowPrice to choose between the price and its replacement text.
 */
package com.telbetix.yichen.utils;

import android.text.TextUtils;

public class PermissionUtil {

    public static boolean isShowPrice(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        if ("tech".equals(permission)) {
            return false;
        }
        return true;
    }

    public static boolean isEnabled(String permission) {
        if (TextUtils.isEmpty(permission)) {
            return false;
        }
        if ("tech".equals(permission)) {
            return false;
        }
        return true;
    }

}
