package com.qq.e.comm.util;

import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shared part of the GDT SDK stand-in ads (the SDK is not served by the registry): the position, the bid token the
 * ad was made with, its request id, the win or loss notice the app sent, and a main-thread handler.
 * The price of an ad is only known from a server-side bid, which the app keeps itself: getECPM answers -1 (none).
 */
public class BidState {
    /** Extra-info key of the request id. */
    public static final String KEY_REQUEST_ID = "request_id";

    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final String positionId;
    public final String token;
    private final String requestId = UUID.randomUUID().toString();
    private Integer winPrice;
    private Integer lossPrice;
    private int lossReason;
    private String winnerId;

    public BidState(String positionId, String token) {
        this.positionId = positionId;
        this.token = token;
    }

    /** Whether the request names a position; posts the no-position error otherwise. */
    public boolean checkPosition(ErrorSink sink) {
        if (positionId == null || positionId.isEmpty()) {
            mainHandler.post(() -> sink.onError(new AdError(AdError.NO_POSITION, "no position id")));
            return false;
        }
        return true;
    }

    public int getECPM() {
        return -1;
    }

    public String getECPMLevel() {
        return "";
    }

    public Map<String, Object> getExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put(KEY_REQUEST_ID, requestId);
        return info;
    }

    public void sendWinNotification(int price) {
        winPrice = price;
    }

    public void sendLossNotification(int price, int reason, String winner) {
        lossPrice = price;
        lossReason = reason;
        winnerId = winner;
    }

    /** Receives an error. */
    public interface ErrorSink {
        void onError(AdError error);
    }
}
