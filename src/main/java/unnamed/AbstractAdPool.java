package unnamed;

import com.telmeno.core.adcore.ad.loader.AdLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * A pool of loaded ads (their loaders) kept under a key for later showing, up to a limit.
 */
public abstract class AbstractAdPool {

    private final List<AdLoader> loaders = new ArrayList<>();
    private int limit = Integer.MAX_VALUE;

    public synchronized void setLimit(int limit) {
        this.limit = limit;
    }

    /** Keeps a loaded ad; false when the pool is full. */
    public synchronized boolean add(AdLoader loader) {
        if (loader == null || loaders.size() >= limit) {
            return false;
        }
        return loaders.add(loader);
    }

    /** Takes a loader out of the pool; {@code force} also drops its ad. */
    public synchronized void release(AdLoader loader, boolean force) {
        loaders.remove(loader);
        if (force && loader != null) {
            loader.destroy();
        }
    }

    public synchronized int size() {
        return loaders.size();
    }

    /** The key the pool's ads are kept under. */
    public abstract String getKey();
}
