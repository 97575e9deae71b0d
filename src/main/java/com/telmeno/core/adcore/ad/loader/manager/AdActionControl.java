package com.telmeno.core.adcore.ad.loader.manager;

import android.app.Activity;
import com.blankj.utilcode.util.ActivityUtils;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

/**
 * Checks on a shown video ad: whether the SDK's ad screen (named by the monitor tags) really came up,
 * and whether the same ad resource is served again for a source.
 */
public class AdActionControl {

    private static final AdActionControl INSTANCE = new AdActionControl();

    private final Map<String, ArrayList<String>> monitors = new HashMap<>();
    private final Map<String, String> lastResourceIds = new HashMap<>();
    private boolean lastResourceSame;

    public static AdActionControl getInstance() {
        return INSTANCE;
    }

    /** Starts watching for an ad screen whose class name contains one of {@code tags}. */
    public synchronized void startMonitor(String key, ArrayList<String> tags) {
        monitors.put(key, tags != null ? tags : new ArrayList<String>());
    }

    /** Stops watching; true when the top screen is the ad's screen. */
    public synchronized boolean stopMonitor(String key) {
        ArrayList<String> tags = monitors.remove(key);
        if (tags == null) {
            return false;
        }
        Activity top = ActivityUtils.getTopActivity();
        if (top == null) {
            return false;
        }
        String name = top.getClass().getName();
        for (String tag : tags) {
            if (tag != null && !tag.isEmpty() && name.contains(tag)) {
                return true;
            }
        }
        return false;
    }

    /** Saves the resource id a source served; true when it is the same one it served last. */
    public synchronized boolean saveResuourceId(String source, String resourceId) {
        String last = lastResourceIds.put(source, resourceId);
        lastResourceSame = resourceId != null && resourceId.equals(last);
        return lastResourceSame;
    }

    /** Whether the ad just clicked is the same resource as the one served before it. */
    public synchronized boolean isClickSame() {
        return lastResourceSame;
    }
}
