package com.kwad.sdk.core.response.model;

/**
 * Stand-in for the Kuaishou SDK ad description (the SDK is not served by the registry): the advertiser facts the
 * app reads, as public fields.
 */
public class AdInfo {
    public AdBaseInfo adBaseInfo = new AdBaseInfo();

    /** Names of the advertiser and its app. */
    public static class AdBaseInfo {
        public String adDescription;
        public String appName;
        public String appPackageName;
        public String corporationName;
        public String productName;
    }
}
