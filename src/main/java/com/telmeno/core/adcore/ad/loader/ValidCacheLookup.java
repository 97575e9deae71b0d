/*
 * Walks every registered cache request in registration order, asks each for the caches matching
 * the package key and position type, and keeps the non-null ones whose isValid is true.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.ArrayList;
import java.util.List;

import unnamed.CacheRequest;

/**
 * Finds the ads still valid in the registered caches.
 */
public class ValidCacheLookup {

    public static List<ValidCache> find(String pkgKey, int positionType) {
        List<ValidCache> found = new ArrayList<>();
        for (CacheRequest<ValidCache> request : CacheRequestRegistry.getInstance().getRequests()) {
            for (ValidCache cache : request.getCaches(pkgKey, positionType)) {
                if (cache != null && cache.isValid()) {
                    found.add(cache);
                }
            }
        }
        // Empty, never null, when nothing matches.
        return found;
    }
}
