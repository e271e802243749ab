package com.telbetix.yichen.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.format.Formatter;

import com.bumptech.glide.Glide;

import java.io.File;

/**
 * Size and clearing of the app's caches: the internal and external cache directories (Glide's disk
 * cache lives in the internal one) and Glide's memory cache.
 */
public class CacheUtil {

    public interface ClearCacheCallback {
        void onEnd();
    }

    private static final CacheUtil INSTANCE = new CacheUtil();

    public static CacheUtil getInstance() {
        return INSTANCE;
    }

    /**
     * For display, e.g. "1.25 MB".
     */
    public String getCacheSize(Context context) {
        return Formatter.formatFileSize(context, sizeOf(context.getCacheDir()) + sizeOf(context.getExternalCacheDir()));
    }

    /**
     * Deletes on a background thread; callback.onEnd runs on the main thread afterwards.
     */
    public void clearAllCache(Context context, final ClearCacheCallback callback) {
        final Context app = context.getApplicationContext();
        Glide.get(app).clearMemory();
        new Thread(new Runnable() {
            @Override
            public void run() {
                Glide.get(app).clearDiskCache();
                deleteContents(app.getCacheDir());
                deleteContents(app.getExternalCacheDir());
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (callback != null) callback.onEnd();
                    }
                });
            }
        }).start();
    }

    private static long sizeOf(File file) {
        if (file == null || !file.exists()) return 0;
        if (file.isFile()) return file.length();
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) size += sizeOf(child);
        }
        return size;
    }

    /**
     * Empties the directory but keeps it, since the system hands it out as existing.
     */
    private static void deleteContents(File dir) {
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) return;
        for (File child : children) {
            deleteContents(child);
            child.delete();
        }
    }
}
