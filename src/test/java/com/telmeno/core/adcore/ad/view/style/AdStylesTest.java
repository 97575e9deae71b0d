/*
 * Exercises the native and interstitial ad render factory under Robolectric. It checks which
 * render class a style number and the presence of banner images select. It checks that binding an
 * ad fills the title, description and button views and links ad and render both ways, and that the
 * close button detaches the container and reports one close. It also checks that an interstitial
 * render hides its countdown for a negative time, and that three marquee styles show or hide their
 * marquee view. Each test builds a fresh activity whose content view is the FrameLayout host
 * handed to every render.
 */
package com.telmeno.core.adcore.ad.view.style;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.core.IAdListener;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.util.Collections;
import java.util.List;

import unnamed.BaseNativeAd;

@RunWith(RobolectricTestRunner.class)
public class AdStylesTest {

    private Activity activity;
    private FrameLayout host;
    /**
     * Number of onAdClosed calls heard by the listeners of the TestAd instances in the current
     * test. JUnit makes a new test instance for each test method, so it starts at zero every time.
     */
    private int closed;

    @Before
    public void setUp() {
        // setup() drives the activity through create, start and resume, so the host added below
        // sits in a live window.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        host = new FrameLayout(activity);
        activity.setContentView(host);
    }

    @Test
    public void feedStyleBindsTheAdAndItsCloseButtonRemovesIt() {
        // With one image URL, style 1 yields NativeAdStyle2. The next assertion shows that an
        // empty list yields the no-banner variant for the same style number.
        TestAd ad = new TestAd(Collections.singletonList("http://127.0.0.1/banner.png"));
        INativeAdRender render = NativeAdLayFactory.getNativeAdRender(1, activity, host, ad);
        assertTrue(render instanceof NativeAdStyle2);
        assertTrue(NativeAdLayFactory.getNativeAdRender(1, activity, host, new TestAd(Collections.emptyList()))
                instanceof NativeAdStyleNoneBanner);
        // The container is put into the host before binding so the close check below can see it
        // detached again.
        host.addView(render.getAdContainer());
        render.setNativeDate(ad);

        assertEquals("Title", render.getAdTitleTV().getText().toString());
        assertEquals("Description", render.getDesTV().getText().toString());
        assertEquals("Open", render.getBtnTV().getText().toString());
        // After binding, the ad's recorded render and the tag on the banner container both point
        // back to this render.
        assertSame(render, ad.boundRender);
        assertSame(render, render.getBannerContainer().getTag(R.id.tag_native_render));

        render.getCloseBtn().performClick();
        // Idling the main looper runs any work the click posted, so the detach and the close
        // callback have happened before the checks.
        Shadows.shadowOf(Looper.getMainLooper()).idle();
        assertNull(render.getAdContainer().getParent());
        // The single click produced exactly one onAdClosed on the ad's listener.
        assertEquals(1, closed);
    }

    @Test
    public void interstitialStyleWithoutBannerFallsBackAndCountsDown() {
        TestAd noBanner = new TestAd(Collections.emptyList());
        // Style 9 with no images gives the no-banner interstitial; with one image it gives
        // InteractionStyle5.
        assertTrue(NativeAdLayFactory.getInteractionRender(9, activity, host, noBanner) instanceof InteractionStyleNoBanner);

        IInteractionAdRender render = NativeAdLayFactory.getInteractionRender(9, activity, host,
                new TestAd(Collections.singletonList("http://127.0.0.1/banner.png")));
        assertTrue(render instanceof InteractionStyle5);
        TextView countdown = render.getCountdownTV();
        // A negative remaining time hides the countdown view instead of showing a number.
        render.renderCountdownTime(-1);
        assertEquals(View.GONE, countdown.getVisibility());
    }

    @Test
    public void marqueeStylesShowTheMarqueeOnlyWhenAsked() {
        // Each of styles 21, 23 and 56 has a view with id adMarqueeView in its container.
        for (int style : new int[]{21, 23, 56}) {
            INativeAdRender render = NativeAdLayFactory.getNativeAdRender(style, activity, host,
                    new TestAd(Collections.singletonList("http://127.0.0.1/banner.png")));
            View marquee = render.getAdContainer().findViewById(R.id.adMarqueeView);
            render.setDisplayMarquee(true);
            assertEquals(View.VISIBLE, marquee.getVisibility());
            render.setDisplayMarquee(false);
            // Hiding may mean GONE or INVISIBLE, so the check only requires "not VISIBLE"; the
            // message names the style that failed.
            assertNotEquals("style " + style, View.VISIBLE, marquee.getVisibility());
        }
    }

    /** A native ad's data as a loader hands it to the render. */
    private class TestAd extends BaseNativeAd<Object> {
        /**
         * The factory looks at this list to pick the banner or the no-banner variant.
         */
        private final List<String> images;
        /**
         * The last render passed to setRender, kept so the test can compare it with the one the
         * factory returned.
         */
        INativeAdRender boundRender;

        TestAd(List<String> images) {
            // The wrapped native object carries no data; every value the render reads comes from
            // the overrides below.
            super(new Object(), new RecordingListener());
            this.images = images;
        }

        /**
         * Calls the base class first so its own binding still happens, then keeps the render for
         * the assertion.
         */
        @Override public void setRender(INativeAdRender render) { super.setRender(render); boundRender = render; }
        @Override public void destroy() { }
        @Override public int getLayoutId() { return 0; }
        @Override public String getTitle() { return "Title"; }
        @Override public String getDescription() { return "Description"; }
        @Override public String getIconUrl() { return null; }
        @Override public List<String> getImageUrls() { return images; }
        @Override public String getButtonText() { return "Open"; }
        @Override public boolean isVideoAd() { return false; }
        @Override public String getAdLabel() { return ""; }
        @Override public String getAdAction() { return ""; }
        @Override public View getAdView() { return null; }
    }

    /**
     * Only onAdClosed does anything: it raises the enclosing test's closed counter. The other
     * callbacks are ignored.
     */
    private class RecordingListener implements IAdListener {
        @Override public void onAdLoaded() { }
        @Override public void onAdFailed(String error) { }
        @Override public void onAdClicked() { }
        @Override public void onAdShowed() { }
        @Override public void onAdShowFailed() { }
        @Override public void onAdClosed() { closed++; }
        @Override public void onSkippedVideo() { }
        @Override public void onVideoFinish() { }
        @Override public void onStimulateSuccess() { }
        @Override public void onRewardFinish() { }
    }
}
