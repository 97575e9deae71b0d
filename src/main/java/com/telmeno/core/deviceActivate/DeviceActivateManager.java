package com.telmeno.core.deviceActivate;

import android.content.Context;

import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Device activation: sends the ad reporters' results to the activation service and keeps the activation
 * result (organic or not, channel, creative) the service answers with.
 */
public class DeviceActivateManager extends BaseNetController {

    private static volatile DeviceActivateManager instance;

    private volatile DeviceActivateBean bean;

    private DeviceActivateManager(Context context) {
        super(context);
    }

    public static DeviceActivateManager getInstance() {
        if (instance == null) {
            synchronized (DeviceActivateManager.class) {
                if (instance == null) {
                    instance = new DeviceActivateManager(AdContext.getContext());
                }
            }
        }
        return instance;
    }

    @Override
    protected String getBasePath() {
        return "device/activate";
    }

    /** The last activation result, or null before the service answered one. */
    public DeviceActivateBean getBean() {
        return bean;
    }

    /** Whether the activation service judged this device an organic (nature channel) install. */
    public boolean isNatureChannel() {
        DeviceActivateBean result = bean;
        return result != null && result.isNatureChannel;
    }

    /** Sends reporter {@code reporterId}'s result {@code data}; an answer with an activation result is kept. */
    public void report(int reporterId, String data) {
        JSONObject body = new JSONObject();
        try {
            body.put("reporterId", reporterId);
            body.put("data", data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        postJson("report", body, response -> onActivateResult((JSONObject) response), error -> { });
    }

    void onActivateResult(JSONObject response) {
        if (response == null || !response.has("isNatureChannel")) {
            return;
        }
        DeviceActivateBean result = new DeviceActivateBean();
        result.isNatureChannel = response.optBoolean("isNatureChannel");
        result.activityChannel = response.optString("activityChannel");
        result.winningIdea = response.optString("winningIdea");
        bean = result;
    }
}
