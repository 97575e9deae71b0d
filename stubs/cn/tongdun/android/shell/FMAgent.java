package cn.tongdun.android.shell;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import cn.tongdun.android.shell.inter.FMCallback;

/**
 * Stand-in for the Tongdun device-fingerprint SDK entry point (not served by the registry). Only what the app
 * calls: the options builder, init and onEvent. The fingerprint is derived on the device from its ANDROID_ID and
 * package name; init hands it to the option's callback on the main thread, onEvent returns it.
 */
public final class FMAgent {

    private static volatile String blackBox;

    private FMAgent() {
    }

    public static void init(Context context, TDOption option) {
        String value = fingerprint(context);
        blackBox = value;
        if (option != null && option.callback != null) {
            FMCallback callback = option.callback;
            new Handler(Looper.getMainLooper()).post(() -> callback.onEvent(value));
        }
    }

    public static String onEvent(Context context) {
        String value = blackBox;
        return value != null ? value : fingerprint(context);
    }

    private static String fingerprint(Context context) {
        String androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        if (androidId == null) {
            return "";
        }
        String seed = androidId + '|' + context.getPackageName();
        return UUID.nameUUIDFromBytes(seed.getBytes(StandardCharsets.UTF_8)).toString();
    }

    /** Collects the options that init takes. */
    public static class Builder {
        private boolean production;
        private boolean collectPackageList = true;
        private boolean collectSensor = true;
        private FMCallback callback;

        public Builder production(boolean production) {
            this.production = production;
            return this;
        }

        public Builder disableInstallPackageList() {
            this.collectPackageList = false;
            return this;
        }

        public Builder disableSensor() {
            this.collectSensor = false;
            return this;
        }

        public Builder callback(FMCallback callback) {
            this.callback = callback;
            return this;
        }

        public TDOption build() {
            return new TDOption(production, collectPackageList, collectSensor, callback);
        }
    }
}
