/*
 * Keeps one shared map of ad source configurations, keyed by string, loaded from
 * AdSourceConfigCache. init or initConfigs must run first: they create the single instance and
 * replace its map with the cache's current contents. getInstance only hands out that instance and
 * throws until it exists. Lookups go through getConfigMap or getConfig, and reset empties the
 * current map and loads it again.
 */
package unnamed;

import android.content.Context;

import com.telmeno.core.adcore.ad.loader.cache.AdSourceConfigCache;
import com.telmeno.core.adcore.ad.loader.config.AdSourceIDConfig;

import java.util.HashMap;
import java.util.Map;

/**
 * description ：广告源ID配置的单例管理
 */
public class AdSourceIdManager {

    /**
     * Tag passed to TagLogger when initConfigs logs the freshly loaded map.
     */
    public static final String LOG_TAG = com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Replaced as a whole by initConfigs rather than merged into. It may be null if the cache
     * returns null, which is why getConfigMap and getConfig check it.
     */
    private Map<String, AdSourceIDConfig> configMap = new HashMap<>();

    /**
     * Only initConfigs assigns this, so it stays null until init or initConfigs has run once.
     */
    private static AdSourceIdManager instance;

    /**
     * Never creates the instance: before init or initConfigs it throws IllegalStateException, so
     * initialization must come first.
     */
    public static AdSourceIdManager getInstance() {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            IllegalStateException e = new IllegalStateException(com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            // The elapsed time is printed to standard output only when it is above this fixed
            // limit; otherwise nothing is printed.
            if (time > 1695351122086L) {
                System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            throw e;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return instance;
    }

    /**
     * Same as initConfigs with a null Context, which that method never reads anyway.
     */
    public static void init() {
        long startTime = System.currentTimeMillis();
        initConfigs(null);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    @Deprecated
    public static void initConfigs(Context context) {
        long startTime = System.currentTimeMillis();
        if (instance == null) {
            instance = new AdSourceIdManager();
        }
        instance.configMap = AdSourceConfigCache.getAdSourceConfigs();
        // The whole map is written to the debug log through its toString output.
        TagLogger.logDebug(LOG_TAG, com.syvetor.vipgift.StringDecoder.decode(new byte[]{}, new byte[]{}) + instance.configMap.toString());
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    public static void reset() {
        long startTime = System.currentTimeMillis();
        if (instance != null) {
            // Clearing in place also empties any map reference a caller got earlier from
            // getConfigMap, because that method returns this same object.
            instance.configMap.clear();
        }
        // After init, getConfigMap returns the newly loaded map.
        init();
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    private AdSourceIdManager() {
    }

    /**
     * Returns the live field, not a copy. When the field is null, a new empty map is returned but
     * not stored, so writes to it are lost.
     */
    public Map<String, AdSourceIDConfig> getConfigMap() {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            HashMap<String, AdSourceIDConfig> rlt = new HashMap<>();
            long time = System.currentTimeMillis() - startTime;
            if (time > 1695351122086L) {
                System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return rlt;
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return configMap;
    }

    /**
     * Returns null for a null map, for an unknown scid, and for a key mapped to null; callers
     * cannot tell these cases apart.
     */
    public AdSourceIDConfig getConfig(String scid) {
        long startTime = System.currentTimeMillis();
        if (configMap == null) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1695351122086L) {
                System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }

        if (!configMap.containsKey(scid)) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1695351122086L) {
                System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return null;
        }
        AdSourceIDConfig rlt = configMap.get(scid);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + com.syvetor.vipgift.StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return rlt;
    }
}
