package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Shared part of the CSJ SDK stand-in ads (the SDK is not served by the registry): the request it was built from,
 * its request id, the download listener, a main-thread handler and a plain view naming the code id.
 */
public abstract class CsjAd {
    /** Extra-info key of the request id. */
    public static final String KEY_REQUEST_ID = "request_id";

    protected final Handler mainHandler = new Handler(Looper.getMainLooper());
    protected final Context context;
    protected final AdSlot slot;
    private final String requestId = UUID.randomUUID().toString();
    protected TTAppDownloadListener downloadListener;
    protected boolean shown;

    protected CsjAd(Context context, AdSlot slot) {
        this.context = context;
        this.slot = slot;
    }

    public Map<String, Object> getMediaExtraInfo() {
        Map<String, Object> info = new HashMap<>();
        info.put(KEY_REQUEST_ID, requestId);
        return info;
    }

    public void setDownloadListener(TTAppDownloadListener listener) {
        this.downloadListener = listener;
    }

    protected View plainView(Context viewContext) {
        TextView view = new TextView(viewContext);
        view.setText(slot.getCodeId());
        return view;
    }
}
