package com.telmeno.core.debug;

import android.content.Context;

/**
 * Debug dialog that loads the ad of one position into its body, like the splash test but as a dialog, and
 * closes when the ad closes or fails. Its dialog theme is set in the manifest.
 */
public class FeedTestDialogActivity extends SplashTestActivity {

    public static void start(Context context, String positionId) {
        launch(context, positionId, FeedTestDialogActivity.class);
    }
}
