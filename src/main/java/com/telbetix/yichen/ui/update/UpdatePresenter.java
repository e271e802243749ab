/*
 * Checks the server for an app update, then downloads and installs the package. checkUpdate
 * fetches update info and passes the result or the error code to the attached view. startDownload
 * hashes any existing local file on an IO thread and installs it directly when its MD5 matches;
 * otherwise it falls back to enqueueDownload. enqueueDownload hands the URL to the system
 * DownloadManager and stores the returned id under "extra_download_id", which UpdateReceiver reads
 * to install the file when that download completes. Both download paths resolve the file name
 * through resolveDownloadFile and do nothing when it returns null.
 */
package com.telbetix.yichen.ui.update;

import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.telbetix.yichen.R;
import com.telbetix.yichen.api.RetrofitClient;
import com.telbetix.yichen.api.YiChenNetworkTransformer;
import com.telbetix.yichen.api.YiChenRxCallback;
import com.telbetix.yichen.app.App;
import com.telbetix.yichen.bean.update.UpdateInfoBean;
import com.telbetix.yichen.utils.FileUtils;
import com.softgarden.baselibrary.base.BasePresenter;
import com.softgarden.baselibrary.utils.L;
import com.softgarden.baselibrary.utils.MD5Util;
import com.softgarden.baselibrary.utils.ToastUtil;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;

public class UpdatePresenter extends BasePresenter implements UpdateContract.Presenter {

    @Override
    public void checkUpdate() {
        // The transformer is given mView, so the request is tied to the current view; the casts
        // below assume that view implements UpdateContract.Display.
        RetrofitClient.getHomeService().checkUpdate()
                .compose(new YiChenNetworkTransformer<>(mView))
                .subscribe(new YiChenRxCallback<UpdateInfoBean>() {
                    @Override
                    public void onSuccess(UpdateInfoBean updateInfoBean) {
                        ((UpdateContract.Display) mView).onCheckUpdateSuccess(updateInfoBean);
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        ((UpdateContract.Display) mView).onCheckUpdateFailed(code, msg);
                    }
                });
    }


    public void startDownload(final UpdateInfoBean info) {
        File destFile = resolveDownloadFile(info.getFileName());
        if (destFile == null) {
            return;
        }

        Observable.just(info)
                .subscribeOn(Schedulers.io())
                .map(updateInfoBean -> {
                    // 校验本地文件md5是否正确
                    return destFile.exists() && TextUtils.equals(info.getMd5().toUpperCase(), MD5Util.getFileMD5(destFile).toUpperCase());
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new YiChenRxCallback<Boolean>() {
                    @Override
                    public void onSuccess(Boolean success) {
                        // Only a confirmed match installs; false or null means the local copy is
                        // missing or stale and is downloaded again.
                        if (success != null && success) {
                            FileUtils.installApk(destFile);
                        } else {
                            enqueueDownload(info.getUrl(), info.getFileName());
                        }
                    }

                    @Override
                    public void onFailed(String code, String msg) {
                        // Any error from the hashing step is treated like a mismatch, so a fresh
                        // download is started.
                        enqueueDownload(info.getUrl(), info.getFileName());
                    }
                });
    }

    /**
     * 使用系统 DownloadManager 下载
     */
    public void enqueueDownload(String url, String fileName) {
        // The name is resolved again here because this method is public and can be called without
        // going through startDownload.
        File destFile = resolveDownloadFile(fileName);
        if (destFile == null) {
            return;
        }

        ToastUtil.s(getContext().getString(R.string.update_start_download));

        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url));

        // 表示下载进行中和下载完成的通知栏是否显示。默认只显示下载中通知。
        request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE);

        // 通知栏标题
        request.setTitle(App.getInstance().getString(R.string.app_name));
        // 通知栏描述
        request.setDescription(getContext().getString(R.string.update_start_download_desc));

        // The download is written straight to the same path that startDownload checks, so a
        // completed file is found and reused on the next call.
        request.setDestinationUri(Uri.fromFile(destFile));

        DownloadManager downloadManager = (DownloadManager) App.getInstance().getSystemService(Context.DOWNLOAD_SERVICE);
        long downloadId = downloadManager.enqueue(request);// 下载

        // Each enqueue overwrites the stored id, so only the most recent download triggers
        // installation in UpdateReceiver.
        Hawk.put("extra_download_id", downloadId);

        L.d(String.valueOf(downloadId));
    }

    /**
     * 解析下载目录中的文件，文件必须位于下载目录内
     */
    private static File resolveDownloadFile(String fileName) {
        try {
            File file = new File(FileUtils.getDownloadPath(), fileName);
            String basePath = new File(String.valueOf(FileUtils.getDownloadPath())).getCanonicalPath();
            String filePath = file.getCanonicalPath();
            // The separator is appended so that a sibling directory sharing the prefix is
            // rejected. For example, with base /x/Download, the path /x/DownloadOld/a.apk fails,
            // and "../a.apk" becomes /x/a.apk, which also fails.
            if (filePath.startsWith(basePath + File.separator)) {
                return file;
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }
}
