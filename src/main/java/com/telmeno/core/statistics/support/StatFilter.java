package com.telmeno.core.statistics.support;

import org.json.JSONObject;

/**
 * Decides whether a statistics event is kept out of the upload cache; filters can be chained.
 */
public interface StatFilter {

    /** True when the event {@code eventName} with {@code json} must not be cached for upload. */
    boolean filter(String eventName, JSONObject json);
}
