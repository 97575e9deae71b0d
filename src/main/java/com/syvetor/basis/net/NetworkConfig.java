package com.syvetor.basis.net;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.basis.utils.AppContext2;

/**
 * Where the H5 pages are served from, and whether the device is online.
 */
public final class NetworkConfig {

    private NetworkConfig() {
    }

    /** The host of the H5 pages: the base URL in force. */
    public static String getDeviceId(Context context) {
        return DeviceIdHelper.getBaseUrl(true);
    }

    public static boolean isConnected() {
        ConnectivityManager cm = (ConnectivityManager) AppContext2.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
