/*
 * Holds the EventBus tag under which MyReceiver posts opened push messages. Subscribers must use
 * this same tag to receive them.
 */
package com.telbetix.yichen.utils.jpush;

public interface EventBusTag {

    /**
     * 激光推送系统
     */
    public final static String JPUSH_MSG = "jpush_msg";

}
