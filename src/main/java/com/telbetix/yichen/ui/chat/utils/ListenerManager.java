/*
 * Keeps a process-wide list of IListener objects and fans each broadcast out to them.
 * registerListener adds a listener once, unRegisterListener removes it, and sendBroadCast calls
 * notifyEvent on each one in the order they were registered.
 */
package com.telbetix.yichen.ui.chat.utils;

import com.telbetix.yichen.ui.chat.interfaces.IListener;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class ListenerManager {

    public static ListenerManager instance;

    /**
     * The shared instance is created lazily on the first call.
     */
    public static ListenerManager getInstance() {
        if (instance == null) {
            instance = new ListenerManager();
        }
        return instance;
    }

    /**
     * A CopyOnWriteArrayList iterates over a snapshot, so a listener may register or unregister
     * during sendBroadCast without a ConcurrentModificationException.
     */
    private List<IListener> iListenerList = new CopyOnWriteArrayList<>();

    public void registerListener(IListener listener) {
        // The contains check keeps duplicates out, so each listener gets exactly one notifyEvent
        // per broadcast.
        if (!iListenerList.contains(listener)) {
            iListenerList.add(listener);
        }
    }

    public void unRegisterListener(IListener listener) {
        if (iListenerList.contains(listener)) {
            iListenerList.remove(listener);
        }
    }

    public void sendBroadCast(String type, Object obj) {
       for (IListener listener : iListenerList) {
            listener.notifyEvent(type, obj);
        }
    }

}
