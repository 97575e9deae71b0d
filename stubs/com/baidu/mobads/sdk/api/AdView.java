package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.widget.FrameLayout;

/**
 * Stand-in for the Baidu SDK banner view (the SDK is not served by the registry); the app only keeps a field of it.
 */
public class AdView extends FrameLayout {
    public AdView(Context context) {
        super(context);
    }
}
