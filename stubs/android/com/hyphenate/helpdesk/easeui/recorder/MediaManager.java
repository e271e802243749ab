// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.easeui.recorder;

/** Voice message player; no voice message is played here, so there is nothing to release. */
public class MediaManager {

    public static void release() {
    }
}
