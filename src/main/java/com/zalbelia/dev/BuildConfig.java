package com.zalbelia.dev;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.zalbelia.production";
  public static final String BUILD_TYPE = "release";
  public static final String FLAVOR = "production";
  public static final int VERSION_CODE = 64;
  public static final String VERSION_NAME = "2.3";
  public static final String CLIENT_ID = "YOUR_CLIENT_ID";
  public static final String CLIENT_SECRET = "YOUR_CLIENT_SECRET";
  public static final int CUSTOMER_ID = 265;
  public static final String HOST = "https://api.zentario.com";
  public static final int PDC_VENUE_ID = 1039;
  public static final int PLA_VENUE_ID = 1050;
}
