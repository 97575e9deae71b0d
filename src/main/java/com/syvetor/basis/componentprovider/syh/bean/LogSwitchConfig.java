package com.syvetor.basis.componentprovider.syh.bean;

/**
 * Which log channels of the ad SDK are switched on.
 */
public class LogSwitchConfig {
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
    public void setUserTagEnabled(boolean v) { userTagEnabled = v; }
    public boolean isAdStatUploadEnabled() { return adStatUploadEnabled; }
    public void setAdStatUploadEnabled(boolean v) { adStatUploadEnabled = v; }
    public boolean isAdStatistLogEnabled() { return adStatistLogEnabled; }
    public void setAdStatistLogEnabled(boolean v) { adStatistLogEnabled = v; }
    public boolean isRecordAdShowCountEnabled() { return recordAdShowCountEnabled; }
    public void setRecordAdShowCountEnabled(boolean v) { recordAdShowCountEnabled = v; }
    public boolean isAdLoadEnabled() { return adLoadEnabled; }
    public void setAdLoadEnabled(boolean v) { adLoadEnabled = v; }
    public boolean isHighEcpmEnabled() { return highEcpmEnabled; }
    public void setHighEcpmEnabled(boolean v) { highEcpmEnabled = v; }
    public boolean isNetRequestEnabled() { return netRequestEnabled; }
    public void setNetRequestEnabled(boolean v) { netRequestEnabled = v; }
    public boolean isInnerSensorsDataEnabled() { return innerSensorsDataEnabled; }
    public void setInnerSensorsDataEnabled(boolean v) { innerSensorsDataEnabled = v; }
    public boolean isWindControlEnabled() { return windControlEnabled; }
    public void setWindControlEnabled(boolean v) { windControlEnabled = v; }
    public boolean isBehaviorEnabled() { return behaviorEnabled; }
    public void setBehaviorEnabled(boolean v) { behaviorEnabled = v; }
    public boolean isAdSourceEnabled() { return adSourceEnabled; }
    public void setAdSourceEnabled(boolean v) { adSourceEnabled = v; }
    public boolean isPushEnabled() { return pushEnabled; }
    public void setPushEnabled(boolean v) { pushEnabled = v; }
    public boolean isAdLoaderInterceptEnabled() { return adLoaderInterceptEnabled; }
    public void setAdLoaderInterceptEnabled(boolean v) { adLoaderInterceptEnabled = v; }
}
