// Stand-in for cn.bertsir.zbar (QR scanner; not served by any registry): written from this app's callers.
package cn.bertsir.zbar.Qr;

/** The text read from a code. */
public class ScanResult {
    public String content;

    public ScanResult(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }
}
