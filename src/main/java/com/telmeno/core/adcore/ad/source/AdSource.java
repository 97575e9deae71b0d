package com.telmeno.core.adcore.ad.source;

/**
 * One ad network as the ad core knows it: its source type (the name the factories match) and its app id.
 */
public class AdSource {

    private final String sourceType;
    private final String appId;

    public AdSource(String sourceType, String appId) {
        this.sourceType = sourceType;
        this.appId = appId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public String getAppId() {
        return appId;
    }
}
