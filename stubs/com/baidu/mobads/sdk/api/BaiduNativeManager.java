package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Baidu SDK feed loader (the SDK is not served by the registry). A load answers on the main
 * thread with one plain ad built from the position, or onNoAd when the request names no position.
 */
public class BaiduNativeManager {
    /** Error code of a request without a position id. */
    public static final int ERROR_NO_POSITION = 1040001;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final Context context;
    private final String positionId;
    private final boolean cacheVideo;
    private String appSid;

    public BaiduNativeManager(Context context, String positionId) {
        this(context, positionId, false);
    }

    public BaiduNativeManager(Context context, String positionId, boolean cacheVideo) {
        this.context = context;
        this.positionId = positionId;
        this.cacheVideo = cacheVideo;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void loadFeedAd(RequestParameters parameters, FeedAdListener listener) {
        mainHandler.post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                listener.onNoAd(ERROR_NO_POSITION, "no position id");
                return;
            }
            XAdNativeResponse ad = new XAdNativeResponse(positionId);
            ad.setAppSid(appSid);
            ad.setRequestParameters(parameters);
            listener.onNativeLoad(Collections.singletonList(ad));
        });
    }

    public void loadExpressAd(RequestParameters parameters, ExpressAdListener listener) {
        mainHandler.post(() -> {
            if (positionId == null || positionId.isEmpty()) {
                listener.onNoAd(ERROR_NO_POSITION, "no position id");
                return;
            }
            ExpressResponse ad = new ExpressResponse(context, positionId);
            ad.setAppSid(appSid);
            ad.setRequestParameters(parameters);
            listener.onNativeLoad(Collections.singletonList(ad));
        });
    }

    /** Answers a feed load. */
    public interface FeedAdListener {
        void onNativeLoad(List<NativeResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }

    /** Answers an express load. */
    public interface ExpressAdListener {
        void onNativeLoad(List<ExpressResponse> ads);

        void onNativeFail(int code, String message);

        void onNoAd(int code, String message);

        void onVideoDownloadSuccess();

        void onVideoDownloadFailed();

        void onLpClosed();
    }
}
