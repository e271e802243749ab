package com.telbetix.yichen.utils.jpush;

/**
 * Holds the sequence number passed with JPush alias calls.
 */
public class TagAliasOperatorHelper {

    public static int sequence = 1;
}
