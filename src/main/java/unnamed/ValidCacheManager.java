/*
 * A process-wide entry point for cache control that forwards each call. Lookups of valid caches by
 * package key and position type go to ValidCacheLookup, and adding or removing cache requests goes
 * to the CacheRequestRegistry singleton. The instance is created lazily through a holder class, so
 * the first getInstance call builds it.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.cache.ValidCache;
import com.telmeno.core.adcore.ad.loader.CacheRequestRegistry;
import com.telmeno.core.adcore.ad.loader.ValidCacheLookup;

import java.util.ArrayList;
import java.util.List;

/**
 * 缓存控制对外API
 */
public class ValidCacheManager {

    private final List<CacheRequest<ValidCache>> caches = new ArrayList<>();

    private static final class SingletonHolder {
        /**
         * INSTANCE is created when SingletonHolder is first touched, which happens only inside
         * getInstance. Class initialization runs once, so concurrent first calls still share one
         * instance.
         */
        private static final ValidCacheManager INSTANCE = new ValidCacheManager();
    }

    public static ValidCacheManager getInstance() {
        long startTime = System.currentTimeMillis();
        ValidCacheManager instance = SingletonHolder.INSTANCE;
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public List<ValidCache> getValidCaches(String pkgKey, int positionType) {
        long startTime = System.currentTimeMillis();
        // The list comes straight from ValidCacheLookup; this method neither copies nor filters
        // it.
        List<ValidCache> list = ValidCacheLookup.find(pkgKey,positionType);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    public void addCache(CacheRequest<ValidCache> cache){
        long startTime = System.currentTimeMillis();
        CacheRequestRegistry.getInstance().addRequest(cache);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public boolean removeCache(CacheRequest<ValidCache>cache){
        long startTime = System.currentTimeMillis();
        // The registry's result is passed back unchanged, so false comes from CacheRequestRegistry
        // itself.
        boolean removed = CacheRequestRegistry.getInstance().removeRequest(cache);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122213L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return removed;
    }
}
