/*
 * Forwards debug, error, info and warn messages to android.util.Log under one fixed tag, but only
 * while a static switch is on.
 */
package unnamed;

import android.util.Log;

public final class LogUtil {
    private static final String TAG = "";
    /**
     * Read once from the video player configuration when this class initializes, so later
     * configuration changes take effect only through setEnabled.
     */
    private static boolean enabled = xyz.doikki.videoplayer.player.VideoViewManager.getConfig().mIsEnableLog;

    private LogUtil() {
    }

    public static void debug(String content) {
        if (enabled) {
            Log.d(TAG, content);
        }
    }

    public static void error(String content) {
        if (enabled) {
            Log.e(TAG, content);
        }
    }

    public static void info(String content) {
        if (enabled) {
            Log.i(TAG, content);
        }
    }

    public static void warn(String content) {
        if (enabled) {
            Log.w(TAG, content);
        }
    }

    public static void setEnabled(boolean enable) {
        enabled = enable;
    }
}
