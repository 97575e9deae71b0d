/*
 * Asks the utilcode AppUtils on every call whether the app is in the foreground; the singleton
 * keeps no state, so each getState result reflects that moment.
 */
package com.syvetor.basis.utils;

import com.blankj.utilcode.util.AppUtils;

/**
 * Whether the app is in the foreground (1) or the background (0).
 */
public final class AppStateManager {

    public static final int STATE_BACKGROUND = 0;
    public static final int STATE_FOREGROUND = 1;

    private static final AppStateManager INSTANCE = new AppStateManager();

    private AppStateManager() {
    }

    public static AppStateManager getInstance() {
        return INSTANCE;
    }

    public int getState() {
        return AppUtils.isAppForeground() ? STATE_FOREGROUND : STATE_BACKGROUND;
    }
}
