package com.syvetor.basis.utils;

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

/**
 * The id the analytics service knows this client by.
 */
public final class ClientUtils {

    private ClientUtils() {
    }

    public static String getClientId() {
        return SensorsDataAPI.sharedInstance().getAnonymousId();
    }
}
