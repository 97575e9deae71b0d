package com.telmeno.core.adcore.ad.loader.config;

/**
 * The ad service's global ad config; holds the frequency-cap switch.
 */
public class GlobalConfigBean {

    public AdFrequencyConfig adFrequencyConfig;

    /**
     * The frequency-cap config: enableFlag 1 turns the cap on.
     */
    public static class AdFrequencyConfig {

        public int enableFlag;
    }
}
