/*
 * Holds thirteen on/off switches, one per log channel of the ad SDK, each read through its own
 * getter. SdkConfig carries one as its logConfig. The class has no setters, so the values come
 * from however the object is filled. A switch that is never set stays false, Java's default, so a
 * channel is off unless it is turned on.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Which log channels of the ad SDK are switched on.
 */
public class LogSwitchConfig {
    /**
     * Every flag is private with a getter named after it, so a new channel needs both a field and
     * its getter.
     */
    private boolean userTagEnabled;
    private boolean adStatUploadEnabled;
    private boolean adStatistLogEnabled;
    private boolean recordAdShowCountEnabled;
    private boolean adLoadEnabled;
    private boolean highEcpmEnabled;
    private boolean netRequestEnabled;
    private boolean innerSensorsDataEnabled;
    private boolean windControlEnabled;
    private boolean behaviorEnabled;
    private boolean adSourceEnabled;
    private boolean pushEnabled;
    private boolean adLoaderInterceptEnabled;

    public boolean isUserTagEnabled() { return userTagEnabled; }
    public boolean isAdStatUploadEnabled() { return adStatUploadEnabled; }
    public boolean isAdStatistLogEnabled() { return adStatistLogEnabled; }
    public boolean isRecordAdShowCountEnabled() { return recordAdShowCountEnabled; }
    public boolean isAdLoadEnabled() { return adLoadEnabled; }
    public boolean isHighEcpmEnabled() { return highEcpmEnabled; }
    public boolean isNetRequestEnabled() { return netRequestEnabled; }
    public boolean isInnerSensorsDataEnabled() { return innerSensorsDataEnabled; }
    public boolean isWindControlEnabled() { return windControlEnabled; }
    public boolean isBehaviorEnabled() { return behaviorEnabled; }
    public boolean isAdSourceEnabled() { return adSourceEnabled; }
    public boolean isPushEnabled() { return pushEnabled; }
    public boolean isAdLoaderInterceptEnabled() { return adLoaderInterceptEnabled; }
}
