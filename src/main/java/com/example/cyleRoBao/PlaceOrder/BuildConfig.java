package com.example.cyleRoBao.PlaceOrder;

/**
 * Automatic generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.example.cyleRoBao.PlaceOrder";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "5.3.3";
  public static final int VERSION_CODE = 78;
  // Fields from build type: release
  public static final boolean LOG_ENABLE = false;
}
