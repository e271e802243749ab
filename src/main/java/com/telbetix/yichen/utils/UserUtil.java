/*
 * Keeps the logged-in user's profile in SPManager storage and treats "logged in" as "a stored
 * UserBean exists". login saves the bean and then binds the push alias to the user id. logout ends
 * the chat session, clears the bean and removes the alias. The getters re-read the stored bean on
 * every call and fall back to -1L or an empty string when none is stored. The save methods read,
 * modify and write back the bean, and do nothing when no bean is stored.
 */
package com.telbetix.yichen.utils;

import android.content.Context;

import cn.jpush.android.api.JPushInterface;

import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.ui.chat.utils.ChatUtils;
import com.telbetix.yichen.utils.jpush.TagAliasOperatorHelper;
import com.softgarden.baselibrary.utils.ActivityManager;

/**
 * 用户的工具类
 */
public class UserUtil {

    public static void login(UserBean userBean) {
        SPManager.saveUserBean(userBean);
        // isUserLogin reads back the bean that was just saved, so the alias is set only once a
        // non-null bean is readable. The context is the current activity tracked by the base
        // library's ActivityManager, not Android's class of the same name.
        if (isUserLogin()) {
            JPushInterface.setAlias(ActivityManager.getInstance().getCurrent(), TagAliasOperatorHelper.sequence, String.valueOf(userBean.getUid()));
        }
    }

    /**
     * Stores only the id, separately from the bean. isSwitchAccount compares against this value,
     * not against the bean's uid.
     */
    public static void loginUid(Long id) {
        SPManager.saveUserId(id);
    }

    public static void logout(Context context) {
        // The chat session ends before the bean is cleared, so code run during the chat logout can
        // still read the user.
        ChatUtils.logout();
        SPManager.clearUserBean();
        JPushInterface.deleteAlias(context, TagAliasOperatorHelper.sequence);
    }

    public static boolean isUserLogin() {
        UserBean userBean = SPManager.getUserBean();
        return userBean != null;
    }

    public static Long getUserId() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return -1L;
        } else {
            return userBean.getUid();
        }
    }

    /**
     * Without a stored bean the email is discarded rather than saved on its own.
     */
    public static void saveUserEmaiil(String email) {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return;
        }
        userBean.setEmail(email);
        SPManager.saveUserBean(userBean);
    }

    public static void saveUserPhone(String phone) {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return;
        }
        userBean.setPhone(phone);
        SPManager.saveUserBean(userBean);
    }

    public static String getUserPhone() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return "";
        } else {
            // With a stored bean, this returns the bean's field as it is, which may be null
            // instead of the empty-string fallback.
            return userBean.getPhone();
        }
    }

    public static String getUserEmail() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return "";
        } else {
            return userBean.getEmail();
        }
    }

    public static String getNickname() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return "";
        } else {
            return userBean.getNickname();
        }
    }

    public static String getRealname() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return "";
        } else {
            return userBean.getRealname();
        }
    }

    public static String getUserHeaderImg() {
        UserBean userBean = SPManager.getUserBean();
        if (userBean == null) {
            return "";
        } else {
            return userBean.getHeaderImg();
        }
    }

    /**
     * Long.equals compares values: a stored 5 and uid 5 give false (same account), a stored 5 and
     * uid 7 give true, and no stored id gives true.
     */
    public static boolean isSwitchAccount(Long uid) {
        return SPManager.getUserId() == null || !SPManager.getUserId().equals(uid);
    }
}
