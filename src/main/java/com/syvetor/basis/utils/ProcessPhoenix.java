package com.syvetor.basis.utils;

import android.content.Context;

/**
 * Restarts the app's process into its launcher activity, through the ProcessPhoenix library.
 */
public final class ProcessPhoenix {

    private ProcessPhoenix() {
    }

    public static void restart(Context context) {
        com.jakewharton.processphoenix.ProcessPhoenix.triggerRebirth(context);
    }
}
