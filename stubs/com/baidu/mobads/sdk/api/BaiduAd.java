package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

/**
 * Shared part of the Baidu SDK stand-in ads (the SDK is not served by the registry): the position, the app sid,
 * the request options, the bid result the app reports, and a main-thread handler. The price of an ad is not known
 * to the stand-in: getECPMLevel answers "" (none).
 */
public abstract class BaiduAd {
    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final String positionId;
    protected String appSid;
    protected RequestParameters requestParameters;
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
        return "";
    }

    public void biddingSuccess(String price) {
        winPrice = price;
    }

    public void biddingFail(String reason, HashMap<String, Object> info) {
        lossReason = reason;
        lossInfo = info;
    }

    /** Whether the request names a position. */
    protected boolean hasPosition() {
        return positionId != null && !positionId.isEmpty();
    }
}
