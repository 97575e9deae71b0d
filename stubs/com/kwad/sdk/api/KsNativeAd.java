package com.kwad.sdk.api;

import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Kuaishou SDK self-rendered ad (the SDK is not served by the registry): a plain image ad built
 * from the request. Registering views reports the show on the main thread and turns taps into clicks.
 */
public class KsNativeAd extends KsAd {
    public KsNativeAd(KsScene scene) {
        super(scene);
    }

    public String getAppName() {
        return adTemplate.adInfoList.get(0).adBaseInfo.appName;
    }

    public String getAdDescription() {
        return adTemplate.adInfoList.get(0).adBaseInfo.adDescription;
    }

    public String getAppIconUrl() {
        return null;
    }

    public String getActionDescription() {
        return null;
    }

    public String getAdSource() {
        return adTemplate.adInfoList.get(0).adBaseInfo.productName;
    }

    /** 2: the ad opens a page (1 would be an app download). */
    public int getInteractionType() {
        return 2;
    }

    /** 2: a single image (1 would be a video). */
    public int getMaterialType() {
        return 2;
    }

    public List<KsImage> getImageList() {
        return Collections.emptyList();
    }

    public View getVideoView(Context context, KsVideoPlayConfig config) {
        return plainView(context);
    }

    public void registerViewForInteraction(ViewGroup container, List<View> clickViews, AdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    if (listener != null) {
                        listener.onAdClicked(v, this);
                    }
                });
            }
        }
        if (listener != null) {
            mainHandler.post(() -> {
                markShown();
                listener.onAdShow(this);
            });
        }
    }

    /** Events of a registered ad. */
    public interface AdInteractionListener {
        void onAdClicked(View view, KsNativeAd ad);

        void onAdShow(KsNativeAd ad);

        /** Whether the app shows its own download dialog; the listener continues the download itself. */
        boolean handleDownloadDialog(DialogInterface.OnClickListener listener);

        void onDownloadTipsDialogShow();

        void onDownloadTipsDialogDismiss();
    }
}
