/*
 * Keeps the logged-in user's record and id, plus the splash image and the guide image list, in
 * SPUtil storage under fixed string keys. Each save call writes one key and each get call reads
 * that key back and casts the result. The user record and the image entries go through the
 * serializable-object calls, while the id uses plain put/get with a 0L default.
 */
package com.telbetix.yichen.utils;

import com.telbetix.yichen.bean.auth.UserBean;
import com.telbetix.yichen.bean.start.SplashGuideBean;
import com.softgarden.baselibrary.utils.BaseSPManager;
import com.softgarden.baselibrary.utils.SPUtil;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 用户信息工具类
 */
public class SPManager extends BaseSPManager {

    public static final String USERBEAN = "userBean";
    public static final String USER_ID = "user_id";// 用户id
    public static final String SPLASH_IMAGE = "splash_image"; // 启动页图片
    public static final String GUIDE_IMAGES = "guide_images"; // 引导页图片列表

    /**
     * 获取用户信息
     */
    public static UserBean getUserBean() {
        // A missing value or one of another type fails the instanceof check, so callers get null
        // rather than a ClassCastException.
        Object objectBean = SPUtil.getSerializableObject(USERBEAN);
        if (objectBean instanceof UserBean) {
            return (UserBean) objectBean;
        }
        return null;
    }

    /**
     * 获取用户id
     */
    public static Long getUserId() {
        // Returns 0L when no id has been saved; the cast assumes the stored value was written as a
        // Long by saveUserId.
        return (Long) SPUtil.get(USER_ID, 0L);
    }

    /**
     * 保存用户id
     */
    public static void saveUserId(Long userId) {
        SPUtil.put(USER_ID, userId);
    }

    /**
     * 保存用户信息
     */
    public static void saveUserBean(UserBean userBean) {
        SPUtil.putSerializableObject(USERBEAN, userBean);
    }

    /**
     * 清除用户信息
     */
    public static void clearUserBean() {
        // Only the record key is removed; the value under USER_ID stays until it is overwritten.
        SPUtil.remove(USERBEAN);
    }

    /**
     * 保存启动页图片
     */
    public static void saveSplashImage(SplashGuideBean imageBean) {
        // A null argument leaves any previously saved splash image in place.
        if (imageBean == null) return;
        SPUtil.putSerializableObject(SPLASH_IMAGE, imageBean);
    }

    /**
     * 获取启动页图片
     */
    public static SplashGuideBean getSplashImage() {
        Object imageSerializable = SPUtil.getSerializableObject(SPLASH_IMAGE);
        if (imageSerializable == null) return null;
        // There is no instanceof check here, so a stored value of another type throws
        // ClassCastException.
        return (SplashGuideBean) imageSerializable;
    }

    /**
     * 保存引导页图片
     */
    public static void saveGuideImages(ArrayList<SplashGuideBean> guideImages) {
        // A null or empty list is ignored, so this method cannot replace a saved list with an
        // empty one.
        if (guideImages == null || guideImages.size() == 0) return;
        SPUtil.putSerializableObject(GUIDE_IMAGES, guideImages);
    }

    /**
     * 获取引导页图片
     */
    public static ArrayList<SplashGuideBean> getGuideImages() {
        Object guideImagesSerializable = SPUtil.getSerializableObject(GUIDE_IMAGES);
        if (guideImagesSerializable == null) return null;
        // Unchecked cast: the element type of the stored list is not verified here.
        return (ArrayList<SplashGuideBean>) guideImagesSerializable;
    }
}
