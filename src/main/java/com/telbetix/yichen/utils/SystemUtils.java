/*
 * Reports whether this app is running by combining two ActivityManager lookups: whether any listed
 * task's base activity belongs to the package, and whether any running service belongs to the
 * app's UID. isAppAlive first resolves the UID through getPackageUid and answers false for a
 * non-positive UID without running either lookup. getPackageUid returns -1 when the package
 * manager cannot resolve the name, so that value leads straight to the "not alive" branch.
 */
package com.telbetix.yichen.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.ApplicationInfo;

import com.telbetix.yichen.app.App;

import java.util.List;

public class SystemUtils {

    /**
     * Both lookups run whenever the UID is positive, even when the task check alone already
     * decides the answer. The result is true if a task matches, otherwise it is the service
     * check's result.
     */
    public static boolean isAppAlive(Context context) {
        String packageName = context.getPackageName();
        // The UID comes from the application singleton's package name, while the task check below
        // uses the package name of the passed context.
        int uid = SystemUtils.getPackageUid(context, App.getInstance().getPackageName());
        if (uid > 0) {
            boolean isAppRunning = isAppRunning(context, packageName);
            boolean isProcessRunning = isProcessRunning(context, uid);
            if (isAppRunning) {
                return true;
            } else {
                return isProcessRunning;
            }
        } else {
            return false;
        }
    }

    /**
     * 判断应用是否有任务在运行
     *
     * @return
     */
    public static boolean isAppRunning(Context context, String packageName) {
        ActivityManager am = (ActivityManager) context
                .getSystemService(Context.ACTIVITY_SERVICE);
        // At most 100 tasks are listed. A task counts only when its base (root) activity belongs
        // to the package, so activities sitting higher in another app's task are not matched.
        List<ActivityManager.RunningTaskInfo> list = am.getRunningTasks(100);
        if (list.size() <= 0) {
            return false;
        }
        for (ActivityManager.RunningTaskInfo info : list) {
            if (info.baseActivity.getPackageName().equals(packageName)) {
                return true;
            }
        }
        return false;
    }

    /**
     * 得到应用程序的UID
     *
     * @param context
     * @param packageName 应用程序的包名
     * @return
     */
    public static int getPackageUid(Context context, String packageName) {
        try {
            // Flags 0 requests no extra metadata. An unknown package makes the call throw, and the
            // generic catch turns that into -1.
            ApplicationInfo applicationInfo = context.getPackageManager().getApplicationInfo(packageName, 0);
            if (applicationInfo != null) {
                return applicationInfo.uid;
            }
        } catch (Exception e) {
            return -1;
        }
        return -1;
    }

    /**
     * 判断Service是否还正在运行中
     *
     * @param context
     * @param uid
     * @return
     */
    public static boolean isProcessRunning(Context context, int uid) {
        ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Up to 200 running services are scanned. A match on UID alone means any service running
        // under the app's UID counts, whichever component it is.
        List<ActivityManager.RunningServiceInfo> runningServiceInfos = activityManager.getRunningServices(200);
        if (runningServiceInfos.size() > 0) {
            for (ActivityManager.RunningServiceInfo appProcess : runningServiceInfos) {
                if (uid == appProcess.uid) {
                    return true;
                }
            }
        }
        return false;
    }
}
