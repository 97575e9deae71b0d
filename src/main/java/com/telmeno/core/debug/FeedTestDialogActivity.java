package com.telmeno.core.debug;

import android.content.Context;
import android.os.Bundle;

/**
 * Debug dialog that loads the ad of one position into its body, like the splash test but as a dialog, and
 * closes when the ad closes or fails.
 */
public class FeedTestDialogActivity extends SplashTestActivity {

    public static void start(Context context, String positionId) {
        launch(context, positionId, FeedTestDialogActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setTheme(android.R.style.Theme_DeviceDefault_Light_Dialog);
        super.onCreate(savedInstanceState);
    }
}
