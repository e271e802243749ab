package com.telbetix.yichen;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telbetix.yichen";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "aliyun";
  public static final int VERSION_CODE = 1;
  public static final String VERSION_NAME = "1.0.0";
  public static final String HOST_URL = "http://capi.app-host.example/app/";
  public static final String FILE_HOST_URL = "http://upload.app-host.example/";
}
