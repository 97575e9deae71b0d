/*
 * Converts between dp and pixels with the system display density, rounding to the nearest int.
 */
package unnamed;

import android.content.res.Resources;

/**
 * dp / px conversion with the screen density.
 */
public class DensityUtils {

    public static int dpToPx(float dp) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        // For example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28 px.
        return (int) (dp * density + 0.5f);
    }

    public static int pxToDp(float px) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (px / density + 0.5f);
    }
}
