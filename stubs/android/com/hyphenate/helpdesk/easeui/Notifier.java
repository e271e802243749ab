// Stand-in for the helpdesk chat SDK (its server can't be had here): a small in-memory replacement written from this app's callers.
package com.hyphenate.helpdesk.easeui;

/** New-message notifier; no message comes from a server here, so there is no notification to clear. */
public class Notifier {

    public void reset() {
    }
}
