package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Shared part of the Baidu SDK stand-in ads (the SDK is not served by the registry): the position, the app sid,
 * the request options, the bid result the app reports, and a main-thread handler. The stand-in knows no price of
 * its own: getECPMLevel answers "" (none) by default.
 */
public abstract class BaiduAd {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final String positionId;
    protected String appSid;
    protected RequestParameters requestParameters;
    protected boolean ready;
    /** The ad's price level (cents); "" (none) by default. */
    private String ecpmLevel = "";
    private String winPrice;
    private String lossReason;
    private HashMap<String, Object> lossInfo;

    protected BaiduAd(String positionId) {
        this.positionId = positionId;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void setRequestParameters(RequestParameters parameters) {
        this.requestParameters = parameters;
    }

    public String getECPMLevel() {
        return ecpmLevel;
    }

    public void biddingSuccess(String price) {
        winPrice = price;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        lossReason = reason;
        lossInfo = info;
    }

    /** Posts the load: the no-position answer, or marks the ad ready and posts the loaded events. */
    protected void loadThen(Runnable noPosition, Runnable loaded) {
        mainHandler.post(() -> {
            if (!hasPosition()) {
                noPosition.run();
                return;
            }
            ready = true;
            loaded.run();
        });
    }

    /** Uses up the loaded ad and posts its events, or the not-loaded answer. */
    protected void showThen(Runnable notLoaded, Runnable events) {
        boolean wasReady = ready;
        ready = false;
        mainHandler.post(wasReady ? events : notLoaded);
    }

    /** Whether the request names a position. */
    protected boolean hasPosition() {
        return positionId != null && !positionId.isEmpty();
    }
}
