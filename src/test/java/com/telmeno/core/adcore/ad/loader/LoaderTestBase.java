/*
 * Gives each network test, before every test method, an ad context, a new activity whose content
 * view is an empty FrameLayout that is also passed as the banner container, and a ready image
 * loader. loadAndShow then loads a loader, shows it and returns the events from its listener.
 */
package com.telmeno.core.adcore.ad.loader;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.AdConfig;
import java.time.Duration;
import java.util.List;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Test set-up shared by the network loader tests: an activity with the caller's ad container. */
abstract class LoaderTestBase {

    protected Activity activity;
    protected AdWorkerParams params;

    @Before
    public void setUp() {
        AdContext.init(RuntimeEnvironment.getApplication(), AdConfig.builder().baiduAppSid("sid").build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        params = new AdWorkerParams();
        params.setBannerContainer(container);
        // ImageLoader is a process-wide singleton that outlives each test, so it is set up only
        // the first time.
        if (!ImageLoader.getInstance().isInited()) {
            ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(activity));
        }
    }

    /** Loads the loader, shows it once loaded and returns the events its listener heard. */
    protected List<String> loadAndShow(AdLoader loader) {
        loader.load();
        shadowOf(Looper.getMainLooper()).idle();
        loader.show(activity);
        // idleFor also runs callbacks posted with a delay of up to ten seconds, not only those due
        // now.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        // The cast needs the loader's listener to be an AdEvents; any other listener throws
        // ClassCastException.
        return ((AdEvents) loader.adListener).events;
    }
}
