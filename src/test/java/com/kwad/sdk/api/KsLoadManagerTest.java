package com.kwad.sdk.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** A load answers on the main thread with ads built from the scene; a reward video plays through to its reward. */
@RunWith(RobolectricTestRunner.class)
public class KsLoadManagerTest {

    @Test
    public void rewardVideoLoadsAndRewards() {
        List<String> events = new ArrayList<>();
        List<KsRewardVideoAd> loaded = new ArrayList<>();
        KsScene scene = new KsScene.Builder(123L).adNum(2).build();
        KsAdSDK.getLoadManager().loadRewardVideoAd(scene, new KsLoadManager.RewardVideoAdListener() {
            @Override
            public void onError(int code, String msg) {
                events.add("error");
            }

            @Override
            public void onRewardVideoResult(List<KsRewardVideoAd> ads) {
                events.add("result");
            }

            @Override
            public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
                loaded.addAll(ads);
            }
        });
        assertTrue(loaded.isEmpty());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(2, loaded.size());
        KsRewardVideoAd ad = loaded.get(0);
        assertEquals("123", ad.adTemplate.adInfoList.get(0).adBaseInfo.productName);
        assertTrue(ad.getMediaExtraInfo().containsKey(KsAd.KEY_REQUEST_ID));

        ad.setRewardAdInteractionListener(new Recorder(events));
        ad.showRewardVideoAd(null, new KsVideoPlayConfig.Builder().build());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[result, start, end, reward, dismiss]", events.toString());
    }

    @Test
    public void sceneWithoutPositionFails() {
        List<String> errors = new ArrayList<>();
        KsAdSDK.getLoadManager().loadNativeAd(new KsScene.Builder(0L).build(), new KsLoadManager.NativeAdListener() {
            @Override
            public void onError(int code, String msg) {
                errors.add(code + ":" + msg);
            }

            @Override
            public void onNativeAdLoad(List<KsNativeAd> ads) {
                errors.add("loaded");
            }
        });
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, errors.size());
        assertTrue(errors.get(0).startsWith(KsLoadManager.ERROR_NO_POSITION + ":"));
    }

    private static final class Recorder implements KsRewardVideoAd.RewardAdInteractionListener {
        private final List<String> events;

        Recorder(List<String> events) {
            this.events = events;
        }

        @Override
        public void onAdClicked() {
            events.add("click");
        }

        @Override
        public void onPageDismiss() {
            events.add("dismiss");
        }

        @Override
        public void onVideoPlayError(int code, int extra) {
            events.add("error");
        }

        @Override
        public void onVideoPlayEnd() {
            events.add("end");
        }

        @Override
        public void onVideoSkipToEnd(long playDuration) {
            events.add("skip");
        }

        @Override
        public void onVideoPlayStart() {
            events.add("start");
        }

        @Override
        public void onRewardVerify() {
            events.add("reward");
        }

        @Override
        public void onRewardStepVerify(int stepType, int stepStatus) {
            events.add("step");
        }

        @Override
        public void onExtraRewardVerify(int extraRewardType) {
            events.add("extra");
        }
    }
}
