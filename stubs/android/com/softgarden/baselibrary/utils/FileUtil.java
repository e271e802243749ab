// Stand-in for the maker's base library (not served by any registry): written from this app's callers.
package com.softgarden.baselibrary.utils;

import android.os.Environment;

public class FileUtil {

    /** The root of the shared external storage, without a trailing slash. */
    public static String getExternalStoragePath() {
        return Environment.getExternalStorageDirectory().getAbsolutePath();
    }
}
