/*
 * Plain holder with a single public type string and no behavior.
 */
package com.telbetix.yichen.utils.jpush;

/**
 * 消息的bean
 */

public class MsgBean {

    public String type;
}
