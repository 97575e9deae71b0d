package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;
import java.util.HashMap;
import java.util.Map;

/**
 * The ad networks' id configs last received, by source type.
 */
public class AdSourceConfigCache {

    private static final Map<String, AdSourceIDConfig> CONFIGS = new HashMap<>();

    private AdSourceConfigCache() {
    }

    /** A copy of the cached configs. */
    public static synchronized Map<String, AdSourceIDConfig> getAdSourceConfigs() {
        return new HashMap<>(CONFIGS);
    }
}
