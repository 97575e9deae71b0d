package com.telmeno.core.adcore.ad.data;

import java.util.List;

/**
 * The server's configuration of one ad position: its loaders' items in the order they are tried.
 */
public class PositionConfigBean {

    private List<PositionConfigItem> adConfig;

    public List<PositionConfigItem> getAdConfig() {
        return adConfig;
    }

    public void setAdConfig(List<PositionConfigItem> adConfig) {
        this.adConfig = adConfig;
    }

    /**
     * One loader of a position: ad network type, the network's ad (code) id, position type and render style.
     */
    public static class PositionConfigItem {

        private int adType;
        private String adId;
        private int adPositionType;
        private int adStyle;
        private boolean useIcon;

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
    }
}
