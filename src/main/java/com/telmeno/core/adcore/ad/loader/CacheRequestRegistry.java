/*
 * Holds one process-wide list of cache requests behind a static instance. ValidCacheLookup walks
 * the list through the package-private getRequests, and the copy-on-write list lets that walk run
 * unaffected by adds and removes made during it.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.cache.ValidCache;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import unnamed.CacheRequest;

/**
 * The caches of loaded ads registered through {@link unnamed.ValidCacheManager}.
 */
public class CacheRequestRegistry {

    private static final CacheRequestRegistry INSTANCE = new CacheRequestRegistry();

    private final List<CacheRequest<ValidCache>> requests = new CopyOnWriteArrayList<>();

    public static CacheRequestRegistry getInstance() {
        return INSTANCE;
    }

    public void addRequest(CacheRequest<ValidCache> request) {
        // Ignores null and any request already present by equals.
        if (request != null && !requests.contains(request)) {
            requests.add(request);
        }
    }

    public boolean removeRequest(CacheRequest<ValidCache> request) {
        return requests.remove(request);
    }

    /**
     * Returns the live list itself, not a snapshot.
     */
    List<CacheRequest<ValidCache>> getRequests() {
        return requests;
    }
}
