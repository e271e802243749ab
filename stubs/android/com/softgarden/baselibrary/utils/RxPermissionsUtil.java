// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.utils;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;

/**
 * Runtime permission checks. check() asks for missing permissions through a headless fragment
 * and reports the user's answer to the listener.
 */
public class RxPermissionsUtil {
    public static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    public static final String[] CAMERA = {Manifest.permission.CAMERA};
    public static final String[] LOCATION1 = {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION};
    private static final String TAG = "RxPermissionsUtil";

    /** True when every permission is granted. */
    public static boolean hasPermission(Context context, String... permissions) {
        for (String permission : permissions) {
            if (ContextCompat.checkSelfPermission(context, permission) != PackageManager.PERMISSION_GRANTED) return false;
        }
        return true;
    }

    /**
     * Calls onSucceed at once when everything is granted. Otherwise toasts hint (if not empty),
     * requests the permissions and calls onSucceed when all are granted, else onFailed.
     */
    public static void check(Activity activity, String[] permissions, String hint, OnPermissionRequestListener listener) {
        if (hasPermission(activity, permissions)) {
            listener.onSucceed();
            return;
        }
        ToastUtil.s(hint);
        PermissionFragment fragment = new PermissionFragment();
        fragment.mListener = listener;
        ((FragmentActivity) activity).getSupportFragmentManager().beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        fragment.requestPermissions(permissions, 1);
    }

    public interface OnPermissionRequestListener {
        void onSucceed();

        void onFailed();
    }

    /** Receives the permission result for check() and then removes itself. */
    public static class PermissionFragment extends Fragment {
        OnPermissionRequestListener mListener;

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            if (mListener == null) return;
            boolean granted = grantResults.length > 0;
            for (int result : grantResults) granted &= result == PackageManager.PERMISSION_GRANTED;
            if (granted) mListener.onSucceed();
            else mListener.onFailed();
        }
    }
}
