/*
 * Installs the update once the system reports a finished download. It reacts only to a completion
 * broadcast whose id matches the one UpdatePresenter.enqueueDownload stored in Hawk. It then reads
 * that download's local URI and passes the file to FileUtils.installApk.
 */
package com.telbetix.yichen.ui.update;

import android.app.DownloadManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.telbetix.yichen.utils.FileUtils;

import java.io.File;
import java.net.URI;

public class UpdateReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context ctx, Intent intent) {
        DownloadManager downloadManager = (DownloadManager) ctx.getSystemService(Context.DOWNLOAD_SERVICE);
        String action = intent.getAction();

        if (DownloadManager.ACTION_DOWNLOAD_COMPLETE.equals(action)) {
            long downloadId = intent.getLongExtra(DownloadManager.EXTRA_DOWNLOAD_ID, -1);
            // Both sides default to -1 when nothing is present, so the explicit -1 check stops a
            // broadcast without an id from matching when no id was ever stored.
            if (downloadId != -1 && downloadId == Hawk.get("extra_download_id", -1L)) {
                DownloadManager.Query query = new DownloadManager.Query();
                query.setFilterById(downloadId);

                Cursor cur = downloadManager.query(query);
                if (cur.moveToFirst()) {

                    int columnIndex = cur.getColumnIndex(DownloadManager.COLUMN_LOCAL_URI);
                    String uriString = cur.getString(columnIndex);

                    if (!TextUtils.isEmpty(uriString)) {
                        try {
                            // new File(URI) accepts only absolute file: URIs; any other form
                            // throws and is caught, so no install happens.
                            File file = new File(new URI(uriString));
                            FileUtils.installApk(file);
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                }
                // The cursor is closed whether or not a row was found.
                cur.close();
            }
        }
    }
}
