package com.qq.e.ads.rewardvideo;

/**
 * Stand-in for the GDT SDK reward-callback options (the SDK is not served by the registry): the user id and custom
 * data sent with a server-side reward callback.
 */
public class ServerSideVerificationOptions {
    private final String userId;
    private final String customData;

    ServerSideVerificationOptions(String userId, String customData) {
        this.userId = userId;
        this.customData = customData;
    }

    public String getUserId() {
        return userId;
    }

    /** Builds reward-callback options. */
    public static class Builder {
        private String userId;
        private String customData;

        public Builder setUserId(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setCustomData(String customData) {
            this.customData = customData;
            return this;
        }

        public ServerSideVerificationOptions build() {
            return new ServerSideVerificationOptions(userId, customData);
        }
    }
}
