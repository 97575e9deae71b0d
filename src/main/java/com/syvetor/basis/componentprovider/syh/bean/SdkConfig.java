package com.syvetor.basis.componentprovider.syh.bean;

import com.syvetor.basis.utils.AppContext2;

/**
 * Settings the app hands to the ad SDK wrapper when it builds the ad configuration.
 */
public class SdkConfig {
    /** The app's id; the app's own (AppContext2.getAppId) unless the settings name another. */
    public String appId = AppContext2.getAppId();
    public String extraConfig;
    public boolean coldStartLog;
    public LogSwitchConfig logConfig;
}
