/*
 * Receives an event as a type string plus a payload of any kind, as sent by ListenerManager.
 */
package com.telbetix.yichen.ui.chat.interfaces;

public interface IListener {

    void notifyEvent(String type, Object object);
}
