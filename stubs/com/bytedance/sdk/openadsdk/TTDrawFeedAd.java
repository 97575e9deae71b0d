package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;

/**
 * Stand-in for the CSJ SDK draw (full-screen feed) ad (the SDK is not served by the registry).
 */
public class TTDrawFeedAd extends TTFeedAd {
    private boolean canInterruptVideoPlay;
    private Activity downloadActivity;

    public TTDrawFeedAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setCanInterruptVideoPlay(boolean can) {
        this.canInterruptVideoPlay = can;
    }

    /** The activity an app-download confirmation would be shown over. */
    public void setActivityForDownloadApp(Activity activity) {
        this.downloadActivity = activity;
    }
}
