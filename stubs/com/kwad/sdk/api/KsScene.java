package com.kwad.sdk.api;

import java.util.Map;

/**
 * Stand-in for the Kuaishou SDK ad request (the SDK is not served by the registry): position id, ad count, width,
 * reward callback data and the server-side bid response.
 */
public class KsScene {
    private final long posId;
    private final int adNum;
    private final int width;
    private final Map<String, String> rewardCallbackExtraData;
    private final String bidResponse;

    KsScene(Builder builder) {
        this.posId = builder.posId;
        this.adNum = builder.adNum;
        this.width = builder.width;
        this.rewardCallbackExtraData = builder.rewardCallbackExtraData;
        this.bidResponse = builder.bidResponse;
    }

    public long getPosId() {
        return posId;
    }

    public int getAdNum() {
        return adNum;
    }

    public int getWidth() {
        return width;
    }

    /** Builds a request for one position. */
    public static class Builder {
        private final long posId;
        private int adNum = 1;
        private int width;
        private Map<String, String> rewardCallbackExtraData;
        private String bidResponse;

        public Builder(long posId) {
            this.posId = posId;
        }

        public Builder adNum(int adNum) {
            this.adNum = adNum;
            return this;
        }

        public Builder width(int width) {
            this.width = width;
            return this;
        }

        public Builder rewardCallbackExtraData(Map<String, String> data) {
            this.rewardCallbackExtraData = data;
            return this;
        }

        public Builder setBidResponse(String bidResponse) {
            this.bidResponse = bidResponse;
            return this;
        }

        public KsScene build() {
            return new KsScene(this);
        }
    }
}
