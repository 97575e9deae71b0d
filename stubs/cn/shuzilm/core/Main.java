package cn.shuzilm.core;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the Shuzilm device-id SDK entry point (cn.shuzilm.core.Main), which the registry does not serve.
 * Only what the app calls: init, setConfig and getQueryID. The query id is derived on the device from its
 * ANDROID_ID, the app key and the channel, and answered on the main thread.
 */
public final class Main {

    /** Receives the query id. */
    public interface QueryIdListener {
        void onQueryId(String queryId);
    }

    private static final Map<String, String> CONFIG = new HashMap<>();
    private static String appKey;

    private Main() {
    }

    public static synchronized void init(Context context, String key) {
        appKey = key;
    }

    public static synchronized void setConfig(String key, String value) {
        CONFIG.put(key, value);
    }

    public static void getQueryID(Context context, String channel, String message, int mode, QueryIdListener listener) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        String seed = String.valueOf(androidId) + '|' + appKey + '|' + channel + '|' + context.getPackageName();
        String queryId = androidId == null
                ? null
                : UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString().replace("-", "");
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(() -> listener.onQueryId(queryId));
        }
    }
}
