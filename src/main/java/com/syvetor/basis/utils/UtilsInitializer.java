package com.syvetor.basis.utils;

import android.app.Application;
import android.content.Context;

import com.blankj.utilcode.util.Utils;

/**
 * Hands the Application to the base utilities at start-up.
 */
public final class UtilsInitializer {

    private UtilsInitializer() {
    }

    public static void init(Context context) {
        Application app = (Application) context.getApplicationContext();
        AppContext2.setApplication(app);
        Utils.init(app);
    }
}
