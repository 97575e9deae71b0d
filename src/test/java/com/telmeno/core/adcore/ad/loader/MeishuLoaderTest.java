/*
 * Checks that the feed loader loads, shows and leaves exactly one view in the banner container,
 * and that it reports only failed for a position with an empty ad id. A second test builds a feed
 * ad from recycler data and checks three things: the video pattern makes it a video, its image
 * list is empty, and a click on a view bound without a container reaches the listener as clicked.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import unnamed.NativeAdLoader;
import unnamed.NativeRecyclerAd;

/** The Meishu feed loader, created as AdLoaderFactory2 creates it (ad type 1): load, show, the listener's events. */
@RunWith(RobolectricTestRunner.class)
public class MeishuLoaderTest extends LoaderTestBase {

    @Test
    public void feedLoaderDrawsTheAdOrGoesOnWithoutOne() {
        AdSource source = new AdSource("", "app");
        assertEquals(Arrays.asList("loaded", "showed"),
                loadAndShow(new NativeAdLoader(activity, source, AdEvents.item(1), new AdEvents(), params, "s")));
        // Exactly one child: the loader added its ad view once.
        assertEquals(1, params.getBannerContainer().getChildCount());
        // a position without id gets no ad: the chain ends and the listener hears the failure
        PositionConfigBean.PositionConfigItem noId = AdEvents.item(1);
        noId.setAdId("");
        AdEvents events = new AdEvents();
        NativeAdLoader loader = new NativeAdLoader(activity, source, noId, events, params, "s");
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        // The list holds only failed, with no loaded before it.
        assertEquals(Collections.singletonList("failed"), events.events);
    }

    @Test
    public void feedAdTellsVideoByItsPatternAndBindsWithoutAContainer() {
        AdEvents events = new AdEvents();
        NativeRecyclerAd ad = new NativeRecyclerAd(new RecyclerAdData("t", "c", null, null,
                RecyclerAdData.PATTERN_VIDEO, 2, "f"), events);
        assertTrue(ad.isVideoAd());
        // This data gives an empty image list, not null.
        assertTrue(ad.getImageUrls().isEmpty());
        View view = new View(activity);
        // Binding with a null container still hooks the click listener on the given view.
        ad.onBindViews(null, Collections.singletonList(view));
        view.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(Collections.singletonList("clicked"), events.events);
    }
}
