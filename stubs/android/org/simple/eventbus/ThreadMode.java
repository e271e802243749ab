// Stand-in for AndroidEventBus (not served by any registry): written from this app's callers.
package org.simple.eventbus;

/** Thread a subscriber is called on: the main thread, a background thread or the posting thread. */
public enum ThreadMode {
    MAIN, ASYNC, POST
}
