package com.valroto.foxfast.universal;

/**
 * Automatically generated file. DO NOT MODIFY
 */
public final class BuildConfig {
  public static final boolean DEBUG = Boolean.parseBoolean("false");
  public static final String APPLICATION_ID = "com.valroto.foxfast.universal";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "2026.05.15";
  public static final int VERSION_CODE = 449;
}
