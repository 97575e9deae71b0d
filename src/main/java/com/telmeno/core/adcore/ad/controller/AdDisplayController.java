package com.telmeno.core.adcore.ad.controller;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

/**
 * Shows the caller's tip (AdWorkerParams.getVideoTips) while a video ad plays and clears it after.
 */
public class AdDisplayController {

    private static AdDisplayController instance;

    private final Context context;
    private Toast tipToast;

    private AdDisplayController(Context context) {
        this.context = context.getApplicationContext();
    }

    public static synchronized AdDisplayController getInstance(Context context) {
        if (instance == null) {
            instance = new AdDisplayController(context);
        }
        return instance;
    }

    /** Shows the tip over the playing video. */
    public void showVideoTips(String tips) {
        clearVideoTips();
        if (TextUtils.isEmpty(tips)) {
            return;
        }
        tipToast = Toast.makeText(context, tips, Toast.LENGTH_LONG);
        tipToast.show();
    }

    /** Removes the tip. */
    public void clearVideoTips() {
        if (tipToast != null) {
            tipToast.cancel();
            tipToast = null;
        }
    }

    /** The video played to its end: the tip is no longer needed. */
    public void onVideoComplete() {
        clearVideoTips();
    }
}
