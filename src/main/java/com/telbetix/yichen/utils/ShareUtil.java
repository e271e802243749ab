/*
 * Shares web pages, text with an image, and files to other apps. Each public share method first
 * checks that WeChat or QQ is installed when that platform is chosen, showing a toast and
 * returning if not. It then checks storage permission: if granted it shares at once, otherwise it
 * asks for permission and runs the same share on success. Link and text shares go through a UMeng
 * ShareAction with a common listener that toasts the result. File shares skip UMeng and open an
 * ACTION_SEND chooser aimed at a fixed WeChat or QQ activity.
 */
package com.telbetix.yichen.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.telbetix.yichen.R;
import com.softgarden.baselibrary.utils.ActivityManager;
import com.softgarden.baselibrary.utils.RxPermissionsUtil;
import com.softgarden.baselibrary.utils.ToastUtil;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.io.File;
import java.util.List;
import java.util.Locale;

/**
 * 分享工具类
 */

public class ShareUtil {
    /**
     * Compared case-insensitively with Build.MANUFACTURER; on a match at API 24 or above, the file
     * URI comes from a media store lookup instead of FileProvider.
     */
    private static final String HUAWEI_MANUFACTURER = "Huawei";

    /**
     * 分享网页
     *
     * @param activity 上下文
     * @param media    要分享的平台  见{@link SHARE_MEDIA}
     */
    public static void share(final Activity activity, final String title, final String description,
                             final String shareUrl, final SHARE_MEDIA media) {
        // Only WEIXIN and QQ get an install check; any other platform goes straight to the
        // permission step.
        if (media.equals(SHARE_MEDIA.WEIXIN)) {
            if (!isInstallWeiXin(activity)) {
                ToastUtil.s(activity.getString(R.string.wechat_not_installed));
                return;
            }
        } else if (media.equals(SHARE_MEDIA.QQ)) {
            if (!isInstallQQ(activity)) {
                ToastUtil.s(activity.getString(R.string.qq_not_installed));
                return;
            }
        }
        // The same start call runs either now or from the permission callback; on denial nothing
        // is shared and only a toast is shown.
        if (RxPermissionsUtil.hasPermission(activity, RxPermissionsUtil.STORAGE)) {
            start(activity, title, description, shareUrl, media);
        } else {
            RxPermissionsUtil.check(activity, RxPermissionsUtil.STORAGE, activity.getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {

                @Override
                public void onSucceed() {
                    start(activity, title, description, shareUrl, media);
                }

                @Override
                public void onFailed() {
                    ToastUtil.s(activity.getString(R.string.get_strange_permission_fail));
                }
            });
        }
    }

    /**
     * 分享前的准备工作
     */
    private static void start(final Activity activity, final String title, final String description,
                              final String shareUrl, final SHARE_MEDIA media) {
        // The thumbnail is always the app's own logo drawable; the title, description and URL are
        // passed in unchanged.
        UMImage logo = new UMImage(activity, R.drawable.icon_logo);
        UMWeb web = new UMWeb(shareUrl); // 传入一个 分享链接的地址
        web.setTitle(title);//标题
        web.setThumb(logo);  //缩略图
        web.setDescription(description);//描述
        // The listener shows its toasts through this activity's strings.
        ShareAction shareAction = new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(getUMShareListerner(activity));
        shareAction.share();
    }

    /**
     * 分享结果回调
     */
    public static UMShareListener getUMShareListerner(Activity activity){
        // onStart does nothing; each of the other three outcomes shows exactly one toast.
        UMShareListener muShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {

            }

            @Override
            public void onResult(SHARE_MEDIA platform) {
                ToastUtil.s(activity.getString(R.string.share_success));
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {
                ToastUtil.s(activity.getString(R.string.share_error));
            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {
                ToastUtil.s(activity.getString(R.string.share_cancel));
            }
        };
        return muShareListener;
    }

    /**
     * 分享链接
     *
     * @param activity 上下文
     * @param media 分享平台
     */
    public static void shareLink(final Activity activity, final UMWeb web, final SHARE_MEDIA media) {
        if (media.equals(SHARE_MEDIA.WEIXIN)) {
            if (!isInstallWeiXin(activity)) {
                ToastUtil.s(activity.getString(R.string.wechat_not_installed));
                return;
            }
        } else if (media.equals(SHARE_MEDIA.QQ)) {
            if (!isInstallQQ(activity)) {
                ToastUtil.s(activity.getString(R.string.qq_not_installed));
                return;
            }
        }
        if (RxPermissionsUtil.hasPermission(activity, RxPermissionsUtil.STORAGE)) {
            // Unlike share(), the caller builds the UMWeb, so its title, thumbnail and description
            // are whatever the caller set.
            new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(getUMShareListerner(activity)).share();
        } else {
            RxPermissionsUtil.check(activity, RxPermissionsUtil.STORAGE, activity.getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {

                @Override
                public void onSucceed() {
                    new ShareAction(activity).setPlatform(media).withMedia(web).setCallback(getUMShareListerner(activity)).share();
                }

                @Override
                public void onFailed() {
                    ToastUtil.s(activity.getString(R.string.get_strange_permission_fail));
                }
            });
        }
    }

    /**
     * 分享文字
     *
     * @param activity 上下文
     * @param media 分享平台
     */
    public static void shareText(final Activity activity, final String shareContent, final UMImage umImage, final SHARE_MEDIA media) {
        if (media.equals(SHARE_MEDIA.WEIXIN)) {
            if (!isInstallWeiXin(activity)) {
                ToastUtil.s(activity.getString(R.string.wechat_not_installed));
                return;
            }
        } else if (media.equals(SHARE_MEDIA.QQ)) {
            if (!isInstallQQ(activity)) {
                ToastUtil.s(activity.getString(R.string.qq_not_installed));
                return;
            }
        }
        if (RxPermissionsUtil.hasPermission(activity, RxPermissionsUtil.STORAGE)) {
            // Both the text and the image are attached to the same share action.
            new ShareAction(activity).setPlatform(media).withText(shareContent).withMedia(umImage).setCallback(getUMShareListerner(activity)).share();
        } else {
            RxPermissionsUtil.check(activity, RxPermissionsUtil.STORAGE, activity.getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {

                @Override
                public void onSucceed() {
                    new ShareAction(activity).setPlatform(media).withText(shareContent).withMedia(umImage).setCallback(getUMShareListerner(activity)).share();
                }

                @Override
                public void onFailed() {
                    ToastUtil.s(activity.getString(R.string.get_strange_permission_fail));
                }
            });
        }
    }

    /**
     * 分享文件
     *
     * @param activity 上下文
     * @param media    要分享的平台  见SHARE_MEDIA
     */
    public static void shareFile(final Activity activity, final File file, final SHARE_MEDIA media) {
        if (media.equals(SHARE_MEDIA.WEIXIN)) {
            if (!isInstallWeiXin(activity)) {
                ToastUtil.s(activity.getString(R.string.wechat_not_installed));
                return;
            }
        } else if (media.equals(SHARE_MEDIA.QQ)) {
            if (!isInstallQQ(activity)) {
                ToastUtil.s(activity.getString(R.string.qq_not_installed));
                return;
            }
        }
        if (RxPermissionsUtil.hasPermission(activity, RxPermissionsUtil.STORAGE)) {
            // Only WEIXIN and QQ lead to a file share; for any other media this branch does
            // nothing and shows no toast.
            if (media.equals(SHARE_MEDIA.WEIXIN))
                shareWeiXinFile(activity, file);
            else if (media.equals(SHARE_MEDIA.QQ))
                shareQQFile(activity, file);
        } else {
            RxPermissionsUtil.check(activity, RxPermissionsUtil.STORAGE, activity.getString(R.string.apply_strange_permission), new RxPermissionsUtil.OnPermissionRequestListener() {

                @Override
                public void onSucceed() {
                    if (media.equals(SHARE_MEDIA.WEIXIN))
                        shareWeiXinFile(activity, file);
                    else if (media.equals(SHARE_MEDIA.QQ))
                        shareQQFile(activity, file);
                }

                @Override
                public void onFailed() {
                    ToastUtil.s(activity.getString(R.string.get_strange_permission_fail));
                }
            });
        }
    }

    /**
     * 分享文件给微信
     */
    private static void shareWeiXinFile(final Activity activity, final File file) {
        Intent textIntent = new Intent();
        // An explicit component sends the intent straight to WeChat's share-image activity, and
        // createChooser wraps it below.
        ComponentName componentName = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.tools.ShareImgUI");
        textIntent.setComponent(componentName);
        textIntent.setAction(Intent.ACTION_SEND);
        // A wildcard application MIME type is used whatever the file's real type.
        textIntent.setType("application/*");
        // If the file is null, missing or not a regular file, the intent is still sent, just
        // without EXTRA_STREAM.
        if (file != null && file.isFile() && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                if (HUAWEI_MANUFACTURER.equalsIgnoreCase(Build.MANUFACTURER)) {
                    // The lookup returns null when the path is not among the media store's PDF
                    // rows, and that null is then put as EXTRA_STREAM.
                    uri = getPdfPathUri(file.getPath(), activity);
                } else {
                    // The authority is the current activity's package name plus ".fileprovider".
                    // getUriForFile throws IllegalArgumentException if no matching provider covers
                    // the file's path.
                    uri = FileProvider.getUriForFile(ActivityManager.getInstance().getCurrent(), ActivityManager.getInstance().getCurrent().getPackageName() + ".fileprovider", file);
                }
            } else {
                uri = Uri.fromFile(file);
            }
            textIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        // NEW_TASK lets the chooser start as its own task.
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        activity.startActivity(Intent.createChooser(textIntent, activity.getString(R.string.share)));
    }

    /**
     * 在媒体库的 pdf 文件中查找路径对应的 content uri，找不到时返回 null
     */
    @SuppressWarnings("deprecation")
    private static Uri getPdfPathUri(String path, Activity activity) {
        Uri fileUri = null;
        // Queries the media store's files table on the "external" volume.
        Uri contentUri = MediaStore.Files.getContentUri("external");
        String selection = MediaStore.Files.FileColumns.MIME_TYPE + "=?";
        // The MIME type mapped from the "pdf" extension becomes the only selection argument, so
        // only rows with that type are scanned.
        String extension = MimeTypeMap.getSingleton().getMimeTypeFromExtension("pdf");
        // managedQuery ties the cursor's lifetime to the activity, which is why it is not closed
        // here.
        @SuppressWarnings("deprecation")
        Cursor cursor = activity.managedQuery(contentUri, null,
                selection, new String[]{extension}, null);
        // On an empty result, isAfterLast is true right away, so the loop is skipped and null is
        // returned.
        cursor.moveToFirst();
        while (!cursor.isAfterLast()) {
            String data = cursor.getString(cursor
                    .getColumnIndex(MediaStore.MediaColumns.DATA));
            // An exact string match against the stored DATA path is needed; a path that differs in
            // form, even if it names the same file, is not found.
            if (path.equals(data)) {
                int id = cursor.getInt(cursor
                        .getColumnIndex(MediaStore.MediaColumns._ID));
                // The row id is appended to the table URI; for example, id 42 gives the files URI
                // followed by "/42".
                Uri uri = Uri.withAppendedPath(contentUri, "" + id);
                fileUri = uri;
                break;
            }
            cursor.moveToNext();
        }
        // Returns the first matching row's URI, or null if there is none.
        return fileUri;
    }

    /**
     * 分享文件给qq
     */
    private static void shareQQFile(final Activity activity, final File file) {
        Intent textIntent = new Intent();
        // Same flow as the WeChat file share, but aimed at QQ's JumpActivity.
        ComponentName componentName = new ComponentName("com.tencent.mobileqq", "com.tencent.mobileqq.activity.JumpActivity");
        textIntent.setComponent(componentName);
        textIntent.setAction(Intent.ACTION_SEND);
        textIntent.setType("application/*");
        // As in the WeChat file share, an invalid file still opens the chooser with no stream
        // attached.
        if (file != null && file.isFile() && file.exists()) {
            Uri uri;
            if (Build.VERSION.SDK_INT >= 24) {
                if (HUAWEI_MANUFACTURER.equalsIgnoreCase(Build.MANUFACTURER)) {
                    uri = getPdfPathUri(file.getPath(), activity);
                } else {
                    uri = FileProvider.getUriForFile(ActivityManager.getInstance().getCurrent(), ActivityManager.getInstance().getCurrent().getPackageName() + ".fileprovider", file);
                }
            } else {
                uri = Uri.fromFile(file);
            }
            textIntent.putExtra(Intent.EXTRA_STREAM, uri);
        }
        textIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // The chooser title comes from the share string resource.
        activity.startActivity(Intent.createChooser(textIntent, activity.getString(R.string.share)));
    }

    /**
     * 判断是否安装了微信
     */
    public static boolean isInstallWeiXin(Activity activity) {
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        // Install check through UMeng, used by all four public share methods before any permission
        // request.
        return shareAPI.isInstall(activity, SHARE_MEDIA.WEIXIN);
    }

    /**
     * 是否安装了QQ
     */
    public static boolean isInstallQQ(Activity activity) {
        UMShareAPI shareAPI = UMShareAPI.get(activity);
        return shareAPI.isInstall(activity, SHARE_MEDIA.QQ);
    }

    /**
     * 判断微信是否安装
     *
     * @param context 上下文
     * @return 是否已安装微信
     */
    public static boolean isWeixinAvilible(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Scans every installed package one by one and returns on the first exact package-name
        // match.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mm")) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 检测QQ是否安装
     */
    public static boolean isQQClientAvailable(Context context) {
        final PackageManager packageManager = context.getPackageManager();// 获取packagemanager
        // Same linear scan as the WeChat check, using QQ's package name.
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);// 获取所有已安装程序的包信息
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {
                String pn=pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * 检查新浪微博
     */
    public static boolean isWeiboIAvilible(Context context) {
        // Uses the application context's package manager; if it is null, the method returns false.
        PackageManager manager = context.getApplicationContext().getPackageManager();
        if (manager == null) return false;
        List<PackageInfo> packageInfoList = manager.getInstalledPackages(0);
        for (PackageInfo packageInfo : packageInfoList) {
            // The package name is lowercased in the English locale before comparing, so letter
            // case does not affect the match.
            if ("com.sina.weibo".equals(packageInfo.packageName.toLowerCase(Locale.ENGLISH))) return true;
        }
        return false;
    }
}
