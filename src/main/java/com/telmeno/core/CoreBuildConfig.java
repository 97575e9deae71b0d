/*
 * Build constants for the core module: a release build with debug off, plus its version code and
 * name.
 */
package com.telmeno.core;

public final class CoreBuildConfig {
  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.telmeno.core";
  public static final String BUILD_TYPE = "release";
  public static final int VERSION_CODE = 23600;
  public static final String VERSION_NAME = "2.36.0.0";
}
