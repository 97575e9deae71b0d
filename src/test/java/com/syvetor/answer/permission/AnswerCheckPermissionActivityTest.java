/*
 * Drives the permission screen through its static request method, builds the started screen from
 * the captured intent under Robolectric, and feeds simulated permission results back to it. One
 * shared callback appends "allowed" or "rejected" to a list, so each test checks the whole order
 * of outcomes across several requests.
 */
package com.syvetor.answer.permission;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;

import com.syvetor.basis.utils.CacheCleaner;
import com.syvetor.basis.utils.UtilsInitializer;

import org.junit.Before;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AnswerCheckPermissionActivityTest {

    /**
     * The requested set; every result array passed below has one grant code per entry, in this
     * order.
     */
    private static final String[] STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
    /**
     * JUnit makes a new instance for each test, so the list starts empty per test and grows over
     * every request that test makes.
     */
    private final List<String> results = new ArrayList<>();

    @Before
    public void setUp() {
        // Runs before each test, so the utilities the screen reads, the cache store among them,
        // are bound to this application.
        UtilsInitializer.init(RuntimeEnvironment.getApplication());
    }

    /** requestPermission opens the screen; its first start stops on the spans over the hidden (empty) statement texts. */
    private AnswerCheckPermissionActivity openScreen(boolean expectAsk) {
        AnswerCheckPermissionActivity.requestPermission(new AnswerCheckPermissionActivity.PermissionCallback() {
            @Override
            public void onAllowed() {
                results.add("allowed");
            }

            @Override
            public void onRejected() {
                results.add("rejected");
            }
        });
        // The request starts the screen from the application context, so its intent is read from
        // the application's shadow.
        Intent started = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(AnswerCheckPermissionActivity.class.getName(), started.getComponent().getClassName());
        ActivityController<AnswerCheckPermissionActivity> controller =
                Robolectric.buildActivity(AnswerCheckPermissionActivity.class, started);
        // expectAsk is true exactly when create must throw IndexOutOfBoundsException; with false,
        // create must finish without it, as when a remembered denial rejects at once.
        try {
            controller.create();
            if (expectAsk) {
                fail("the statement spans run over the hidden empty texts");
            }
        } catch (IndexOutOfBoundsException hiddenText) {
            assertTrue(expectAsk);
        }
        // Returned even after create threw, so the test can still deliver a permission result to
        // it.
        return controller.get();
    }

    @Test
    public void allowedIsReported() {
        AnswerCheckPermissionActivity screen = openScreen(true);
        screen.onRequestPermissionsResult(1, STORAGE, new int[]{PackageManager.PERMISSION_GRANTED, PackageManager.PERMISSION_GRANTED});
        assertEquals("[allowed]", results.toString());
        assertTrue(screen.isFinishing());
    }

    @Test
    public void rejectionIsReportedAndADenialRememberedFor24Hours() {
        int[] denied = {PackageManager.PERMISSION_DENIED, PackageManager.PERMISSION_DENIED};
        // "never ask again": rejected, nothing remembered, so the next request asks again
        openScreen(true).onRequestPermissionsResult(1, STORAGE, denied);
        AnswerCheckPermissionActivity screen = openScreen(true);
        // a denial with rationale: rejected and remembered, so the next request is rejected at once
        shadowOf(screen.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.READ_EXTERNAL_STORAGE, true);
        screen.onRequestPermissionsResult(1, STORAGE, denied);
        // With the denial remembered, create no longer throws and the callback reports the third
        // "rejected" at once.
        openScreen(false);
        assertEquals("[rejected, rejected, rejected]", results.toString());
        // 25 h later the screen asks again (the stamp's key is hidden, so "")
        CacheCleaner.getInstance(RuntimeEnvironment.getApplication())
                .putLong("", System.currentTimeMillis() - 25L * 60 * 60 * 1000).apply();
        // The stamp is now 25 hours old, past the 24-hour window, so the screen asks again and
        // reports nothing: the size stays 3.
        openScreen(true);
        assertEquals(3, results.size());
    }
}
