package com.telmeno.core.sensorsdata;

import android.view.Surface;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;

/**
 * Helpers for the analytics properties: merging JSON properties, the analytics user id and the screen size
 * in the device's natural orientation.
 */
public final class SensorsDataMerger {

    private SensorsDataMerger() {
    }

    /** Copies every property of {@code source} into {@code dest}. */
    public static void merge(JSONObject source, JSONObject dest) {
        if (source == null || dest == null) {
            return;
        }
        Iterator<String> keys = source.keys();
        while (keys.hasNext()) {
            String key = keys.next();
            try {
                dest.put(key, source.opt(key));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /** The analytics SDK's current user id (its distinct id). */
    public static String getPrimaryId() {
        try {
            return SensorsDataAPI.sharedInstance().getDistinctId();
        } catch (Exception e) {
            return "";
        }
    }

    /** The screen width in the natural orientation, given the display's rotation and current size. */
    public static int getScreenSize(int rotation, int width, int height) {
        return isTurned(rotation) ? height : width;
    }

    /** The screen height in the natural orientation, given the display's rotation and current size. */
    public static int getScreenRealSize(int rotation, int width, int height) {
        return isTurned(rotation) ? width : height;
    }

    private static boolean isTurned(int rotation) {
        return rotation == Surface.ROTATION_90 || rotation == Surface.ROTATION_270;
    }
}
