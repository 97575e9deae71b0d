/*
 * Builds a five-field JSON error body and posts it to "error" under the "statistics" base path
 * through one lazily created instance. Both listeners are empty, so the response and any failure
 * are dropped and the caller gets no feedback.
 */
package com.telmeno.core.statistics;

import android.content.Context;

import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reports ad errors to the statistics service: the error's type, the placement, ad key, slot and message.
 */
public class StatisticsReporter extends BaseNetController {

    private static volatile StatisticsReporter instance;

    private StatisticsReporter(Context context) {
        super(context);
    }

    public static StatisticsReporter getInstance(Context context) {
        if (instance == null) {
            synchronized (StatisticsReporter.class) {
                if (instance == null) {
                    // Stores the application context, so the singleton does not hold on to
                    // whichever Activity first asked for it.
                    instance = new StatisticsReporter(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBasePath() {
        return "statistics";
    }

    public void reportError(int type, String placementId, String adKey, String slotId, String message) {
        JSONObject body = new JSONObject();
        try {
            body.put("type", type);
            body.put("placementId", placementId);
            body.put("adKey", adKey);
            body.put("slotId", slotId);
            body.put("message", message);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson("error", body, response -> { }, error -> { });
    }
}
