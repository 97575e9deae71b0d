package com.telmeno.core.statistics.cache.net;

import android.content.Context;

import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

import unnamed.StatScheduler;
import unnamed.StatStore;

/**
 * The stat cache's link to the statistics service: events go to a {@link StatScheduler} (Room cache, batches
 * of 20, flush 15 s after a change) and each batch it builds is posted to the service.
 */
public class StatCacheNetController extends BaseNetController implements StatStore {

    private final StatScheduler scheduler;

    public StatCacheNetController(Context context) {
        super(context);
        scheduler = new StatScheduler(this::upload);
    }

    @Override
    protected String getBasePath() {
        return "statistics";
    }

    @Override
    public void save(String eventName, JSONObject content) {
        scheduler.save(eventName, content);
    }

    @Override
    public void flush() {
        scheduler.flush();
    }

    /** Posts one batch; a failed batch is handed back to the scheduler to be queued again. */
    void upload(JSONObject payload) {
        postJson("batch", payload, response -> { }, error -> scheduler.add(payload));
    }
}
