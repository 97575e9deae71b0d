/*
 * Records the request options, but most of them, including the bid markup from withBid, are stored
 * with no getter and never read in this stub, whereas the CSJ SDK sends them with the load and
 * builds a bid ad from that markup.
 */
package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK ad request (the SDK is not served by the registry): the code id and the options the app
 * sets, including the server-side bid's ad markup (withBid).
 */
public class AdSlot {
    private final Builder b;

    AdSlot(Builder builder) {
        this.b = builder;
    }

    public String getCodeId() {
        return b.codeId;
    }

    public int getAdCount() {
        return b.adCount;
    }

    public float getExpressViewAcceptedWidth() {
        return b.expressWidth;
    }

    public float getExpressViewAcceptedHeight() {
        return b.expressHeight;
    }

    public String getMediaExtra() {
        return b.mediaExtra;
    }

    /** Builds a request. */
    public static class Builder {
        private String codeId;
        private boolean supportDeepLink;
        private int adCount = 1;
        private int imageWidth;
        private int imageHeight;
        private float expressWidth;
        private float expressHeight;
        private String userId;
        private String mediaExtra;
        private int orientation = TTAdConstant.VERTICAL;
        private boolean renderControl;
        private String bidAdm;
        private String primeRit;
        private String adloadSeq;
        private int nativeAdType;

        public Builder setCodeId(String codeId) {
            this.codeId = codeId;
            return this;
        }

        public Builder setSupportDeepLink(boolean support) {
            this.supportDeepLink = support;
            return this;
        }

        public Builder setAdCount(int count) {
            this.adCount = count;
            return this;
        }

        public Builder setImageAcceptedSize(int width, int height) {
            this.imageWidth = width;
            this.imageHeight = height;
            return this;
        }

        public Builder setExpressViewAcceptedSize(float width, float height) {
            this.expressWidth = width;
            this.expressHeight = height;
            return this;
        }

        public Builder setUserID(String userId) {
            this.userId = userId;
            return this;
        }

        public Builder setMediaExtra(String extra) {
            this.mediaExtra = extra;
            return this;
        }

        public Builder setOrientation(int orientation) {
            this.orientation = orientation;
            return this;
        }

        public Builder supportRenderControl() {
            this.renderControl = true;
            return this;
        }

        public Builder withBid(String adm) {
            this.bidAdm = adm;
            return this;
        }

        public Builder setPrimeRit(String primeRit) {
            this.primeRit = primeRit;
            return this;
        }

        public Builder setAdloadSeq(String seq) {
            this.adloadSeq = seq;
            return this;
        }

        public Builder setNativeAdType(int type) {
            this.nativeAdType = type;
            return this;
        }

        public AdSlot build() {
            return new AdSlot(this);
        }
    }
}
