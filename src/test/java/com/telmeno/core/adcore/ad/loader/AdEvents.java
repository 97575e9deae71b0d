/*
 * Shared listener for the loader tests: every callback except onAdExtraReward appends a fixed word
 * to events, so a test can compare a whole callback sequence with one list. item builds the
 * PositionConfigItem each loader takes, with the chosen ad type and a fixed ad id.
 */
package com.telmeno.core.adcore.ad.loader;

import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;
import java.util.ArrayList;
import java.util.List;

/** Test listener: records the events a loader reports, in order. */
class AdEvents implements IAdListener2 {
    final List<String> events = new ArrayList<>();

    /** A position of the given ad type, as the config lists it. */
    static PositionConfigBean.PositionConfigItem item(int adType) {
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdType(adType);
        item.setAdId("2002");
        return item;
    }

    @Override public void onAdLoaded() { events.add("loaded"); }
    /**
     * The error text is dropped; tests that need the reason override this method, as the
     * failure-reason test in AdGroupJobsTest does.
     */
    @Override public void onAdFailed(String error) { events.add("failed"); }
    @Override public void onAdClicked() { events.add("clicked"); }
    @Override public void onAdShowed() { events.add("showed"); }
    /**
     * Both show-failure overloads record the same word, so a list cannot tell which one fired.
     */
    @Override public void onAdShowFailed() { events.add("show failed"); }
    @Override public void onAdClosed() { events.add("closed"); }
    @Override public void onSkippedVideo() { events.add("skipped"); }
    @Override public void onVideoFinish() { events.add("video finish"); }
    @Override public void onStimulateSuccess() { events.add("reward"); }
    @Override public void onRewardFinish() { events.add("reward finish"); }
    @Override public void onAdShowFailed(ErrorInfo errorInfo) { events.add("show failed"); }
    @Override public void onStimulateFail(ErrorInfo errorInfo) { events.add("reward failed"); }
    @Override public void onAdExtraReward(ExtraRewardInfo extraRewardInfo) { }
}
