/*
 * Lazily created singleton that stores InstallAppData under string keys. The maps are static
 * ConcurrentHashMaps, so their contents are shared process-wide and can be reached from several
 * threads. getInstance uses double-checked locking to create the single instance.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.installReminder.data.InstallAppData;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InstallAppCache {
    /**
     * volatile so a thread that sees a non-null instance also sees it fully constructed.
     */
    private static volatile InstallAppCache instance;
    private static Map<String, InstallAppData> installedApps = new ConcurrentHashMap();
    private static Map<String, InstallAppData> pendingApps = new ConcurrentHashMap();

    private InstallAppCache() {
    }

    public static InstallAppCache getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized(InstallAppCache.class) {
                // Rechecked under the lock so two threads that both passed the first check don't
                // each create an instance.
                if (instance == null) {
                    instance = new InstallAppCache();
                }
            }
        }

        InstallAppCache result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void cacheApp(String key, InstallAppData data) {
        long start = System.currentTimeMillis();
        // Empty or null keys and null data are ignored; the check also keeps nulls out of
        // ConcurrentHashMap, which would throw on them. A repeated key replaces the earlier entry.
        if (!TextUtils.isEmpty(key) && data != null) {
            installedApps.put(key, data);
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reportApp(InstallAppData data) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void reportPackage(String packageName) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122221L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
