/*
 * Checks the show counter the ad core keeps. The ISdkConfigService from ServiceManager reads 0
 * first; a NativeAdLoader is then loaded and shown through loadAndShow, and the test waits until
 * the count reads 1 while clicks stay at 0.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;

import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.ServiceManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import unnamed.AdEventReporter;
import unnamed.NativeAdLoader;

/** The ad counters the ad core's SDK config service answers, after an ad was shown; the ad event reads them. */
@RunWith(RobolectricTestRunner.class)
public class AdCountsTest extends LoaderTestBase {

    @Test
    public void aShownAdIsCounted() throws InterruptedException {
        ISdkConfigService counts = ServiceManager.getService(ISdkConfigService.class);
        assertEquals(0, counts.getAdShowTimes(activity));
        loadAndShow(new NativeAdLoader(activity, new AdSource("", "app"), AdEvents.item(1), new AdEvents(), params, "s"));
        // The count can land after other queued main-looper tasks, so the test allows up to 500
        // rounds of idling and 10 ms sleeps, about 5 s.
        for (int n = 0; n < 500 && counts.getAdShowTimes(activity) == 0; n++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        assertEquals(1, counts.getAdShowTimes(activity));
        assertEquals(0, counts.getAdClickTimes(activity));
        AdEventReporter.getInstance(activity).reportEvent("1", "show", "api", 1, null);
    }
}
