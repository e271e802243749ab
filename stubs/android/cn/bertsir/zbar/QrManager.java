// Stand-in for cn.bertsir.zbar (QR scanner; not served by any registry): written from this app's callers.
// The camera scanner is a device, so this is a plain stand-in: startScan hands the callback the text
// set in the system property "zbar.scan.result" or, failing that, in the calling activity's intent
// extra "zbar_scan_result"; when neither is set nothing happens (as if the scan were cancelled).
package cn.bertsir.zbar;

import android.app.Activity;

import cn.bertsir.zbar.Qr.ScanResult;

/** Starts a scan and reports the code read. */
public class QrManager {
    private static final QrManager INSTANCE = new QrManager();

    public interface OnScanResultCallback {
        void onScanSuccess(ScanResult result);
    }

    public static QrManager getInstance() {
        return INSTANCE;
    }

    public QrManager init(QrConfig config) {
        return this;
    }

    public void startScan(Activity activity, OnScanResultCallback callback) {
        String content = System.getProperty("zbar.scan.result");
        if (content == null && activity != null && activity.getIntent() != null) {
            content = activity.getIntent().getStringExtra("zbar_scan_result");
        }
        if (content != null) callback.onScanSuccess(new ScanResult(content));
    }
}
