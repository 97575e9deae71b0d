package com.telmeno.core.adcore.ad.cache;

import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * A loaded ad kept for showing later: valid until its expiry time.
 */
public class ValidCache {

    private final AdLoader adLoader;
    private final long expireTime;

    public ValidCache(AdLoader adLoader, long expireTime) {
        this.adLoader = adLoader;
        this.expireTime = expireTime;
    }

    public boolean isValid() {
        return System.currentTimeMillis() < expireTime;
    }
}
