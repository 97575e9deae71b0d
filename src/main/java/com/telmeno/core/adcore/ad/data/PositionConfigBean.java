package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * The server's configuration of one ad position: its loaders' items in the order they are tried.
 */
public class PositionConfigBean {

    private List<PositionConfigItem> adConfig;
    /** How long (ms) the position waits for its loaders. */
    private long timeout;
    /** Limit strategy of the position and the ad ids / platforms it limits. */
    private String limitStg;
    private List<String> limitAdId;
    private List<String> limitPlatform;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    public long getTimeout() {
        return timeout;
    }

    public void setTimeout(long timeout) {
        this.timeout = timeout;
    }

    /**
     * One loader of a position: ad network type, the network's ad (code) id, position type and render style.
     */
    public static class PositionConfigItem {

        private String sourceType;
        private int adType;
        private String adId;
        private int adPositionType;
        private int adStyle;
        private boolean useIcon;
        /** How the loader takes part: 5 = it bids (AdLoader.PROPERTY_BID). */
        private int property;
        /** The loaders' bidding type (1 = S2S, AdLoaderConfig). */
        private int biddingType;

        /** The ad network (AdSource type) this item loads from. */
        public String getSourceType() {
            return sourceType;
        }

        public void setSourceType(String sourceType) {
            this.sourceType = sourceType;
        }

        public int getAdType() {
            return adType;
        }

        public void setAdType(int adType) {
            this.adType = adType;
        }

        public String getAdId() {
            return adId;
        }

        public void setAdId(String adId) {
            this.adId = adId;
        }

        public int getAdPositionType() {
            return adPositionType;
        }

        public void setAdPositionType(int adPositionType) {
            this.adPositionType = adPositionType;
        }

        public int getAdStyle() {
            return adStyle;
        }

        public void setAdStyle(int adStyle) {
            this.adStyle = adStyle;
        }

        public boolean isUseIcon() {
            return useIcon;
        }

        public void setUseIcon(boolean useIcon) {
            this.useIcon = useIcon;
        }

        public int getProperty() {
            return property;
        }

        public void setProperty(int property) {
            this.property = property;
        }

        public int getBiddingType() {
            return biddingType;
        }

        public void setBiddingType(int biddingType) {
            this.biddingType = biddingType;
        }
    }

    public String getLimitStg() {
        return limitStg;
    }

    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }
}
