/*
 * launch walks a chain of at most five activities, each built from the intent the one before it
 * started. It hands each one to write, which renders its decor view to a PNG and then gathers
 * texts through collectTexts for the printed line.
 */
package com.syvetor.main;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Starts the app under Robolectric: not a test (no assertion; surefire's default includes leave it out).
 * Run it with:  mvn -B -q test -Dtest=ScreenshotLauncher
 * Builds the manifest's launcher activity, lets the main looper run, follows each started activity,
 * writes each screen to target/screens/N-Name.png and prints the activity and its visible texts (or why a screen
 * stopped while starting).
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class ScreenshotLauncher {

    @Test
    public void launch() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // The walk ends after five screens or when a screen started nothing; for example, launcher
        // then MainActivity then null ends after screen 2.
        for (int screen = 1; intent != null && screen <= 5; screen++) {
            @SuppressWarnings("unchecked")
            Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
            Activity activity;
            try {
                // setup runs create, start and resume; visible attaches the window so the decor
                // view can be measured and drawn.
                activity = Robolectric.buildActivity(cls, intent).setup().visible().get();
                // Runs queued main-thread tasks so that work posted during start is done before
                // the capture and before the next started activity is read.
                Shadows.shadowOf(Looper.getMainLooper()).idle();
            } catch (RuntimeException e) {
                // Any runtime failure while starting ends the walk; no later screens are tried.
                System.out.println("screen: " + cls.getName() + " stopped while starting: " + e);
                return;
            }
            write(activity, new File("target/screens/" + screen + "-" + cls.getSimpleName() + ".png"));
            // Only intents started by this activity are followed.
            intent = Shadows.shadowOf(activity).getNextStartedActivity();
        }
    }

    private static void write(Activity activity, File out) throws Exception {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        // Exact specs force the configured screen size: 360 × 640 dp at xhdpi (2x) gives 720 ×
        // 1280 pixels.
        root.measure(View.MeasureSpec.makeMeasureSpec(dm.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, dm.widthPixels, dm.heightPixels);
        // Real pixels come from the native graphics mode set on the class.
        Bitmap bmp = Bitmap.createBitmap(dm.widthPixels, dm.heightPixels, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bmp));
        // Creates target/screens on first use, relative to the working directory.
        out.getParentFile().mkdirs();
        try (FileOutputStream os = new FileOutputStream(out)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bmp.compress(Bitmap.CompressFormat.PNG, 100, os);
        }
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("screen: " + activity.getClass().getName() + " -> " + out.getAbsolutePath()
                + (activity.isFinishing() ? " (finishing)" : "") + " texts: " + texts);
    }

    private static void collectTexts(View view, List<String> texts) {
        // A hidden or gone view is skipped with its whole subtree, so texts inside a hidden
        // container are never printed.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Empty texts are left out; buttons and edit fields count, as they extend TextView.
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            texts.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            // Depth-first in child order, so texts print in layout order.
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
