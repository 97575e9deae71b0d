/*
 * Keeps only custom extras and the size in the built parameters; in this stub addExtra values stay
 * in the builder, unlike the Baidu SDK, which sends them with the request.
 */
package com.baidu.mobads.sdk.api;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Baidu SDK request options (the SDK is not served by the registry): custom extras and the ad size.
 */
public class RequestParameters {
    private final Map<String, String> custExt;
    private final int width;
    private final int height;

    RequestParameters(Builder builder) {
        this.custExt = new HashMap<>(builder.custExt);
        this.width = builder.width;
        this.height = builder.height;
    }

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }

    /** Builds request options. */
    public static class Builder {
        private final Map<String, String> custExt = new HashMap<>();
        private final Map<String, String> extras = new HashMap<>();
        private int width;
        private int height;

        public Builder addCustExt(String key, String value) {
            custExt.put(key, value);
            return this;
        }

        public Builder addExtra(String key, String value) {
            extras.put(key, value);
            return this;
        }

        public Builder setWidth(int width) {
            this.width = width;
            return this;
        }

        public Builder setHeight(int height) {
            this.height = height;
            return this;
        }

        public RequestParameters build() {
            return new RequestParameters(this);
        }
    }
}
