/*
 * Wraps the dp/px conversions of DensityUtils, timing each call with the wall clock and printing
 * the elapsed milliseconds with a decoded suffix when they pass a fixed threshold; the converted
 * value is returned unchanged.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class DensityUtils2 {

    /**
     * dp像素转换成px像素
     */
    public static int convertDpToPx(float i) {
        long startTime = System.currentTimeMillis();
        // The result comes entirely from DensityUtils.dpToPx; this method only adds timing around
        // it.
        int px = DensityUtils.dpToPx(i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122229L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return px;
    }

    /**
     * px像素转换为dp像素
     */
    public static int convertPxToDp(float i) {
        long startTime = System.currentTimeMillis();
        int dp = DensityUtils.pxToDp(i);
        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122229L)
        System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return dp;
    }
}
