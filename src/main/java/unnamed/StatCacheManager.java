/*
 * A lazily created singleton store that sends each event either to a network-backed store or only
 * to a debug log, depending on a bound filter. `save` asks the filter about each event. A false
 * answer forwards the event to the `StatCacheNetController`, and a true answer only logs it.
 * `bindFilter` must run before `save`, because `save` dereferences the filter. `bindFilter` also
 * registers lifecycle callbacks on the application taken from the service manager, and these call
 * `flush` once no activity is started.
 */
package unnamed;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Bundle;

import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.statistics.cache.net.StatCacheNetController;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONObject;

/**
 * Entry point of the stat cache: events rejected by the filter are logged,
 * all others are passed on to the {@link StatCacheNetController}.
 */
public final class StatCacheManager implements StatStore {

    /**
     * Volatile so the double-checked lock in `getInstance` publishes a fully constructed instance
     * to other threads.
     */
    private static volatile StatCacheManager instance;

    private com.telmeno.core.statistics.support.StatFilter filter;
    private final StatStore netCache;

    public static StatCacheManager getInstance(Context context) {
        if (instance == null) {
            synchronized (StatCacheManager.class) {
                if (instance == null) {
                    // Only the context from the first call is used; later calls get the same
                    // instance whatever context they pass.
                    instance = new StatCacheManager(context);
                }
            }
        }
        return instance;
    }

    private StatCacheManager(Context context) {
        this.netCache = new StatCacheNetController(context);
    }

    public void bindFilter(com.telmeno.core.statistics.support.StatFilter statFilter) {
        this.filter = statFilter;

        // Flush once no activity is started any more (app went to the background).
        com.telmeno.core.base.services.ServiceManager.getService(IModuleSceneAdService.class)
                .getApplication()
                .registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                    // Counts activities between start and stop; e.g. starting A then B gives 2,
                    // stopping A gives 1 with no flush, stopping B gives 0 and flushes.
                    private int startedCount;

                    @Override public void onActivityCreated(Activity activity, Bundle bundle) {}
                    @Override public void onActivityStarted(Activity activity) {
                        startedCount++;
                    }
                    @Override public void onActivityResumed(Activity activity) {}
                    @Override public void onActivityPaused(Activity activity) {}
                    @Override public void onActivityStopped(Activity activity) {
                        startedCount--;
                        checkBackground();
                    }
                    @Override public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {}
                    @Override public void onActivityDestroyed(Activity activity) {}

                    private void checkBackground() {
                        // Flushes only when no activity remains started, which also covers a count
                        // that has gone below zero.
                        if (startedCount > 0) return;
                        StatCacheManager.this.flush();
                    }
                });
    }

    @Override
    public void save(String eventName, org.json.JSONObject content) {
        // A false answer from the filter keeps the event; a true answer drops it after logging the
        // event name.
        if (!filter.filter(eventName, content)) {
            netCache.save(eventName, content);
            return;
        }
        TagLogger.logDebug(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + eventName + StringDecoder.decode(new byte[0], new byte[0]));
    }

    @Override
    public void flush() {
        // Delegates straight to the network store; nothing is buffered in this class.
        netCache.flush();
    }
}
