/*
 * Maps the connection type reported by NetworkUtils.getNetworkType() to one decoded name per case.
 * Most cases return their name directly. The ethernet and default cases instead assign name and
 * break to the single return after the switch. Every branch measures the time since entry and
 * prints it with a decoded suffix only when it passes a fixed limit.
 */
package unnamed;

import android.content.Context;

import com.blankj.utilcode.util.NetworkUtils;
import com.syvetor.vipgift.StringDecoder;

public class NetworkTypeUtils {

    public static String getNetworkTypeName(Context context) {
        long t1;
        t1 = System.currentTimeMillis();

        // The type is read from the utility library on each call, so repeated calls follow
        // connection changes.
        NetworkUtils.NetworkType networkType = NetworkUtils.getNetworkType();
        // Assigned only by the ethernet and default cases; all other cases return before reaching
        // the end.
        String name = null;
        switch (networkType) {
            // Ethernet sets name and breaks, so its result leaves through the return after the
            // switch.
            case NETWORK_ETHERNET:
                name = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2;
                long t3;
                t3 = System.currentTimeMillis();
                t2 = t3 - t1;
                long limit;
                limit = 1695351122299L;
                // Elapsed milliseconds since t1 are printed only when they are above the limit.
                if (t2 > limit) {
                    System.out.println(t2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
            // Wi-Fi returns its own decoded name at once, after the same timing check.
            case NETWORK_WIFI:
                String ret_1 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_1;
                long t3_1;
                t3_1 = System.currentTimeMillis();
                t2_1 = t3_1 - t1;
                long limit_1;
                limit_1 = 1695351122299L;
                if (t2_1 > limit_1) {
                    System.out.println(t2_1 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_1;
            // 4G, 3G and 2G each return a separate decoded name, so callers can tell these three
            // mobile generations apart.
            case NETWORK_4G:
                String ret_2 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_2;
                long t3_2;
                t3_2 = System.currentTimeMillis();
                t2_2 = t3_2 - t1;
                long limit_2;
                limit_2 = 1695351122299L;
                if (t2_2 > limit_2) {
                    System.out.println(t2_2 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_2;
            case NETWORK_3G:
                String ret_3 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_3;
                long t3_3;
                t3_3 = System.currentTimeMillis();
                t2_3 = t3_3 - t1;
                long limit_3;
                limit_3 = 1695351122299L;
                if (t2_3 > limit_3) {
                    System.out.println(t2_3 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_3;
            case NETWORK_2G:
                String ret_4 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_4;
                long t3_4;
                t3_4 = System.currentTimeMillis();
                t2_4 = t3_4 - t1;
                long limit_4;
                limit_4 = 1695351122299L;
                if (t2_4 > limit_4) {
                    System.out.println(t2_4 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_4;
            // The library's unknown type gets its own decoded name, distinct from the default
            // branch below.
            case NETWORK_UNKNOWN:
                String ret_5 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_5;
                long t3_5;
                t3_5 = System.currentTimeMillis();
                t2_5 = t3_5 - t1;
                long limit_5;
                limit_5 = 1695351122299L;
                if (t2_5 > limit_5) {
                    System.out.println(t2_5 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_5;
            // No connection returns its own decoded name, so callers receive a string for this
            // case too.
            case NETWORK_NO:
                String ret_6 = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_6;
                long t3_6;
                t3_6 = System.currentTimeMillis();
                t2_6 = t3_6 - t1;
                long limit_6;
                limit_6 = 1695351122299L;
                if (t2_6 > limit_6) {
                    System.out.println(t2_6 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return ret_6;
            // Any constant not matched above lands here and, like ethernet, breaks to the final
            // return.
            default:
                name = StringDecoder.decode(
                        new byte[]{},
                        new byte[]{});
                long t2_7;
                long t3_7;
                t3_7 = System.currentTimeMillis();
                t2_7 = t3_7 - t1;
                long limit_7;
                limit_7 = 1695351122299L;
                if (t2_7 > limit_7) {
                    System.out.println(t2_7 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                break;
        }
        // Only the ethernet and default cases reach this line, and both have set name.
        return name;
    }
}
