/*
 * Provides two static connectivity checks. isNetworkAvailable goes from the Context to the
 * ConnectivityManager system service to the active NetworkInfo, returning false at the first null
 * and otherwise the info's isAvailable flag. hasNetworkInterface scans the device's network
 * interfaces for either of two names from StringDecryptor. Both methods time themselves and print
 * the elapsed milliseconds only past a fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.syvetor.vipgift.StringDecryptor;

import java.net.NetworkInterface;
import java.util.Collections;

public class NetworkUtils2 {
    public static boolean isNetworkAvailable(Context context) {
        final long startTime = System.currentTimeMillis();

        if (context == null) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122757L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // The cast needs the looked-up service to be a ConnectivityManager, and a null lookup
        // result is handled just below.
        ConnectivityManager connectMgr = (ConnectivityManager) context.getSystemService(StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        if (connectMgr == null) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122757L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
        }

        // The value is null when no network is currently active, and that case reports false.
        NetworkInfo mNetworkInfo = connectMgr.getActiveNetworkInfo();
        if (mNetworkInfo == null) {
            final long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122757L) {
                System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
            }

            return false;
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122757L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return mNetworkInfo.isAvailable();
    }

    public static boolean hasNetworkInterface() {
        final long startTime = System.currentTimeMillis();
        try {
            // Any exception while listing or scanning is caught below, and the method then falls
            // through to return false.
            for (NetworkInterface nif : Collections.list(NetworkInterface.getNetworkInterfaces())) {
                // The names must match exactly, including case. The first match ends the scan with
                // true.
                if (nif.getName().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{})) || nif.getName().equals(StringDecryptor.decrypt(new byte[]{}, new byte[]{}))) {
                    final long duration = System.currentTimeMillis() - startTime;
                    if (duration > 1695351122757L) {
                        System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
                    }

                    return true;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122757L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return false;
    }
}
