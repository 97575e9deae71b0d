package com.telmeno.core.adcore.core;

/**
 * An optional hook of the app the ad core's configuration carries; AdSdkManager.buildAdConfig passes none.
 */
public interface b {
}
