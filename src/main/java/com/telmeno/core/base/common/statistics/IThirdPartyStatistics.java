package com.telmeno.core.base.common.statistics;

import android.content.Context;

import org.json.JSONObject;

/**
 * Hands a statistics event to an outside analytics service.
 */
public interface IThirdPartyStatistics {
    void execUpload(Context context, String eventName, JSONObject eventData);
}
