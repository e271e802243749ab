// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.callback;

public interface Callback {
    void onSuccess();

    void onError(int code, String error);

    void onProgress(int progress, String status);
}
