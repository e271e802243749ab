/*
 * Extends the library FileUtil with an APK install launcher, a FileProvider Uri helper and a
 * download folder path, all using the App instance as Context.
 */
package com.telbetix.yichen.utils;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.FileProvider;
import android.webkit.MimeTypeMap;

import com.telbetix.yichen.app.App;
import com.softgarden.baselibrary.utils.FileUtil;

import java.io.File;

public class FileUtils extends FileUtil {

    /**
     * Does nothing unless the file exists and is a regular file. When no app handles the view
     * intent, the ActivityNotFoundException from startActivity reaches the caller.
     */
    public static void installApk(File file) throws ActivityNotFoundException {
        if (file != null && file.exists() && file.isFile()) {
            String fileName = file.getName();
            // A name with no dot uses the whole name as its extension, since lastIndexOf gives -1
            // and adding 1 makes 0.
            String end = fileName.substring(fileName.lastIndexOf(".") + 1);
            String type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(end);
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            // From API 24 a content Uri with granted permissions is used instead of a file Uri.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION
                        | Intent.FLAG_GRANT_PERSISTABLE_URI_PERMISSION | Intent.FLAG_GRANT_PREFIX_URI_PERMISSION);
                Uri uri = getUriForFile(file);
                intent.setDataAndType(uri, type);
            } else {
                Uri uri = Uri.fromFile(file);
                intent.setDataAndType(uri, type);
            }
            // NEW_TASK is required because the intent starts from the application context, not
            // from an activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            App.getInstance().startActivity(intent);
        }
    }

    public static Uri getUriForFile(File file) {
        // The authority, the package name plus ".fileprovider", must match a provider declared in
        // the manifest.
        return FileProvider.getUriForFile(App.getInstance(), App.getInstance().getPackageName() + ".fileprovider", file);
    }

    public static String getDownloadPath() {
        return getExternalStoragePath() + "/download";
    }
}
