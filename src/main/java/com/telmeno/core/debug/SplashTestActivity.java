package com.telmeno.core.debug;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.widget.FrameLayout;
import android.widget.Toast;

import com.telmeno.core.adcore.core.AdWorker;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.base.common.ad.SceneAdRequest;

import unnamed.AdEventLogger;

/**
 * Debug screen that loads the splash ad of one position (extra {@link #KEY_POSITION}) full screen and closes
 * when the ad closes or fails.
 */
public class SplashTestActivity extends Activity {

    static final String KEY_POSITION = "position";

    private AdWorker adWorker;

    public static void start(Context context, String positionId) {
        launch(context, positionId, SplashTestActivity.class);
    }

    static void launch(Context context, String positionId, Class<? extends SplashTestActivity> page) {
        Intent intent = new Intent(context, page);
        intent.putExtra(KEY_POSITION, positionId);
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        setContentView(container);
        AdWorkerParams params = new AdWorkerParams();
        params.setBannerContainer(container);
        adWorker = new AdWorker(this, new SceneAdRequest(getIntent().getStringExtra(KEY_POSITION)), params,
                new AdEventLogger() {
                    @Override
                    public void onAdLoaded() {
                        super.onAdLoaded();
                        adWorker.show(SplashTestActivity.this);
                    }

                    @Override
                    public void onAdFailed(String message) {
                        super.onAdFailed(message);
                        Toast.makeText(SplashTestActivity.this, message, Toast.LENGTH_SHORT).show();
                        finish();
                    }

                    @Override
                    public void onAdClosed() {
                        super.onAdClosed();
                        finish();
                    }
                });
        adWorker.load();
    }
}
