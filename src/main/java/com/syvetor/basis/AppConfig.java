/*
 * Holds fixed build values: application id, build type, channel, a debug flag set to false, an
 * integer version code and base URLs for several hosts.
 */
package com.syvetor.basis;

/**
 * 构建配置常量
 */
public final class AppConfig {
  public static final String APPLICATION_ID = "com.syvetor.basis";
  public static final String BUILD_TYPE = "release";
  public static final String CHANNEL = "unspecified";

  public static final boolean DEBUG = false;
  public static final int VERSION_CODE = 2110000;
  public static final String MAIN_HOST = "https://main.example/";
  public static final String EMPTY_HOST = "";

  /**
   * These four hosts use plain http, unlike the main and pre-portal hosts, which use https.
   */
  public static final String TEST_STORE_HOST = "http://test.store.example/";
  public static final String DEV_API_HOST = "http://dev.api.example/";
  public static final String PRE_API_HOST = "http://pre.api.example/";
  public static final String TEST_API_HOST = "http://test.api.example/";
  public static final String PRE_PORTAL_HOST = "https://pre.portal.example/";
}
