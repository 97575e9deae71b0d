/*
 * Forwards each event to an IThirdPartyStatistics that is built by reflection from the class named
 * in the ad-core params. If no class is configured, the class does not implement the interface, or
 * construction fails, the event is silently dropped.
 */
package com.telmeno.core.statistics.third_party;

import android.content.Context;

import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import org.json.JSONObject;

/**
 * Forwards statistics events to the app's outside analytics handler: the class the ad-core config names
 * (its statistics class), created once.
 */
public final class ThirdPartyStatistics {

    private static final ThirdPartyStatistics INSTANCE = new ThirdPartyStatistics();

    private IThirdPartyStatistics delegate;
    private Class<?> delegateClass;

    private ThirdPartyStatistics() {
    }

    public static ThirdPartyStatistics getInstance() {
        return INSTANCE;
    }

    public void execUpload(Context context, String eventName, JSONObject eventData) {
        IThirdPartyStatistics statistics = getDelegate();
        if (statistics != null) {
            statistics.execUpload(context, eventName, eventData);
        }
    }

    /**
     * Synchronized so that the class check and the cached delegate/class pair always change
     * together. A new instance is built only when the configured class differs from the cached
     * one, so changing the config class swaps the delegate.
     */
    private synchronized IThirdPartyStatistics getDelegate() {
        Class<?> configured = AdContext.getParams() == null ? null : AdContext.getParams().getStatisticsClass();
        if (configured == null || !IThirdPartyStatistics.class.isAssignableFrom(configured)) {
            return null;
        }
        if (configured != delegateClass) {
            try {
                delegate = (IThirdPartyStatistics) configured.getDeclaredConstructor().newInstance();
                // Recorded only after construction succeeds, so a class that fails to construct is
                // tried again on the next event.
                delegateClass = configured;
            } catch (ReflectiveOperationException e) {
                e.printStackTrace();
                return null;
            }
        }
        return delegate;
    }
}
