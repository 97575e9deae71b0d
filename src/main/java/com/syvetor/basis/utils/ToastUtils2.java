/*
 * Builds toasts from the application context and shows them on the main thread. It runs directly
 * when called there; otherwise it posts to a Handler bound to the main looper.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Toasts that can be shown from any thread.
 */
public final class ToastUtils2 {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private ToastUtils2() {
    }

    public static Toast makeText(Context context, CharSequence text, int duration) {
        return Toast.makeText(context.getApplicationContext(), text, duration);
    }

    /** Shows a short toast, on the main thread. */
    public static void show(Context context, CharSequence text) {
        // A null context shows nothing and returns quietly.
        if (context == null) {
            return;
        }
        if (Looper.myLooper() == Looper.getMainLooper()) {
            makeText(context, text, Toast.LENGTH_SHORT).show();
        } else {
            // Posted toasts run later on the main thread, in the order they were posted.
            MAIN.post(() -> makeText(context, text, Toast.LENGTH_SHORT).show());
        }
    }

    public static void showToast(Context context, CharSequence text) {
        show(context, text);
    }
}
