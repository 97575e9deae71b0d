package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Settings the app hands to the ad SDK wrapper when it builds the ad configuration.
 */
public class SdkConfig {
    public String appId;
    public String extraConfig;
    public boolean coldStartLog;
    public LogSwitchConfig logConfig;
}
