/*
 * Lazily creates one controller for the whole process and posts a JSON launch record to "launch"
 * under the "analytics" base path. The caller's listeners receive the response or the failure
 * directly.
 */
package com.telmeno.core.sensorsdata;

import com.android.volley.Response;
import com.syvetor.basis.utils.AppContext2;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

/**
 * Sends launch analytics (the first launch) to the analytics service.
 */
public final class LaunchReportController extends BaseNetController {

    private static volatile LaunchReportController instance;

    private LaunchReportController() {
        super(AppContext2.getApp());
    }

    public static LaunchReportController getInstance() {
        // The volatile field lets this unlocked check see a fully built instance, and the second
        // check under the lock stops two threads from each creating one.
        if (instance == null) {
            synchronized (LaunchReportController.class) {
                if (instance == null) {
                    instance = new LaunchReportController();
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBasePath() {
        return "analytics";
    }

    public void reportLaunch(JSONObject data, Response.Listener<JSONObject> listener, Response.ErrorListener errorListener) {
        postJson("launch", data, listener, errorListener);
    }
}
