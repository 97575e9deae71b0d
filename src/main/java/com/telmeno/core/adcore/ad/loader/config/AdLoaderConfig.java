package com.telmeno.core.adcore.ad.loader.config;

/**
 * The loaders' switches from the server's ad config: bidding type (1 = S2S), whether the
 * bid markup's price macro is left as is, and whether CSJ prime ad ids are used.
 */
public class AdLoaderConfig {

    private static final AdLoaderConfig INSTANCE = new AdLoaderConfig();

    private int biddingType;
    private boolean skipAdmPriceReplace;
    private boolean primeRitEnabled;
    private String configValue;

    public static AdLoaderConfig getInstance() {
        return INSTANCE;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public void setBiddingType(int biddingType) {
        this.biddingType = biddingType;
    }

    public boolean skipAdmPriceReplace() {
        return skipAdmPriceReplace;
    }

    public boolean isPrimeRitEnabled() {
        return primeRitEnabled;
    }

    /** The raw config as the server sent it, reported with the statistics. */
    public String getConfigValue() {
        return configValue;
    }
}
