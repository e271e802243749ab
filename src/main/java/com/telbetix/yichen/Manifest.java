package com.telbetix.yichen;

/** Automatically generated file. DO NOT MODIFY */
public final class Manifest {
  /**
   * Permission name, prefixed with the application id.
   */
  public static final class permission {
    public static final String JPUSH_MESSAGE="com.telbetix.yichen.permission.JPUSH_MESSAGE";
  }
}
