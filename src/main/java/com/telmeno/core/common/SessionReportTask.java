package com.telmeno.core.common;

import com.syvetor.basis.componentprovider.ComponentProvider;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports the foreground session so far: its length and the day's session count, as an analytics event.
 */
public class SessionReportTask implements Runnable {
    private final long sessionDurationMs;
    private final int dailyCount;

    public SessionReportTask(long sessionDurationMs, int dailyCount) {
        this.sessionDurationMs = sessionDurationMs;
        this.dailyCount = dailyCount;
    }

    @Override
    public void run() {
        JSONObject eventData = new JSONObject();
        try {
            eventData.put("duration", sessionDurationMs);
            eventData.put("dailyCount", dailyCount);
        } catch (JSONException e) {
            return;
        }
        ComponentProvider.getInstance().getStatisticsProvider().track("session", eventData);
    }
}
