package com.telmeno.core.adcore.ad.loader.config;

/**
 * One ad network's id config (its source type and app id) as the ad service sends it.
 */
public class AdSourceIDConfig {

    public String sourceType;
    public String appId;

    @Override
    public String toString() {
        return sourceType + ":" + appId;
    }
}
