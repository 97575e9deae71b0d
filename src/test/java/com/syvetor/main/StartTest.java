package com.syvetor.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.basis.utils.ActivityStack;
import com.syvetor.basis.utils.UserSession;
import com.tencent.mmkv.MMKV;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

import unnamed.LaunchStateStore;
import unnamed.TimeCounter;

/**
 * The app's start: the manifest's Application runs AppInitializer, the launcher opens MainActivity, and the
 * lifecycle tracker follows the app into the foreground. Each test class runs in a JVM of its own (pom.xml), so
 * this one sees the process start fresh, as a real launch does.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    @Test
    public void appStartsRunsInitAndTracksTheForeground() {
        MainApplication app = (MainApplication) RuntimeEnvironment.getApplication();
        // initBase: MMKV initialised (the stand-in throws before), init: the main activity set
        assertNotNull(MMKV.defaultMMKV());
        assertEquals(MainActivity.class, app.launchConfig.mainActivityClass);
        assertFalse(UserSession.getInstance().isTrackingEnabled());

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class).setup().get();
        Intent next = Shadows.shadowOf(launch).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());

        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, next).setup();
        MainActivity main = controller.get();
        assertNotNull(main.findViewById(R.id.main_container));
        // the tracker saw MainActivity created with the session not ready: tracking turned on, launch recorded
        assertSame(main, ActivityStack.getInstance().getTopActivity());
        assertTrue(UserSession.getInstance().isTrackingEnabled());
        assertEquals(1, LaunchStateStore.getInstance().getCount());

        // in the foreground: the lifecycle service hears it and the run-time counter runs
        assertTrue(ComponentProvider.getInstance().getLifecycleService().isShowing());
        long before = TimeCounter.getInstance().getDuration();
        ShadowLooper.idleMainLooper(30, TimeUnit.SECONDS);
        assertEquals(before + 30_000, TimeCounter.getInstance().getDuration());
    }
}
