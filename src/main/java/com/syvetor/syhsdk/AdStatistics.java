/*
 * Acts as the SDK's third-party statistics hook, forwarding only whitelisted event names to the
 * app's statistics provider and dropping every other event.
 */
package com.syvetor.syhsdk;

import android.content.Context;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.telmeno.core.base.common.statistics.IThirdPartyStatistics;

import java.util.Arrays;
import java.util.List;

import org.json.JSONObject;

public class AdStatistics implements IThirdPartyStatistics {

    /**
     * Whitelist of event names that may be forwarded; an event is sent only if its name matches an
     * entry exactly.
     */
    private static final List<String> EVENTS = Arrays.asList(new String[]{});

    @Override
    public void execUpload(Context context, String eventName, JSONObject eventData) {
        if (EVENTS.contains(eventName)) {
            ComponentProvider.getInstance().getStatisticsProvider().track(eventName, eventData);
        }
    }
}
