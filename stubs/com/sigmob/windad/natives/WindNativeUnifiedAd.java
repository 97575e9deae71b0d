package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;
import com.sigmob.windad.WindBaseAd;

import java.util.Collections;
import java.util.List;

/**
 * Stand-in for the Sigmob SDK native-ad loader (the SDK is not served by the registry). A load answers on the main
 * thread with one plain image ad built from the request: the placement id as title, the user id as description.
 */
public class WindNativeUnifiedAd extends WindBaseAd {
    private WindNativeAdLoadListener listener;

    public WindNativeUnifiedAd(WindNativeAdRequest request) {
        super(request);
    }

    public void setNativeAdLoadListener(WindNativeAdLoadListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onLoaded(String placementId) {
        if (listener != null) {
            WindNativeAdData ad = new WindNativeAdData(placementId, request.getUserId(), null, null, 2);
            List<WindNativeAdData> ads = Collections.singletonList(ad);
            listener.onAdLoad(ads, placementId);
        }
    }

    @Override
    protected void onLoadFailed(WindAdError error, String placementId) {
        if (listener != null) {
            listener.onAdError(error, placementId);
        }
    }

    /** Answers a load. */
    public interface WindNativeAdLoadListener {
        void onAdLoad(List<WindNativeAdData> ads, String placementId);

        void onAdError(WindAdError error, String placementId);
    }
}
