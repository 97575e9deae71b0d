package com.syvetor.syhsdk;

/**
 * Compile-time build constants for the SDK module: build type, debug flag, extra info, flavor and
 * version code.
 */
public final class SdkBuildConfig {
  public static final String buildType = "release";
  /**
   * 是否开启调试模式
   */
  public static final boolean debugEnabled = false;

  public static final String extraInfo = "";

  public static final String flavor = "unspecified";

  public static final int versionCode = 2060000;
}
