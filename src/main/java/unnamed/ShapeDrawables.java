/*
 * Builds rounded-rectangle GradientDrawable backgrounds, either filled with a colour or drawn as a
 * coloured outline over a transparent fill.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import com.syvetor.vipgift.StringDecoder;

public class ShapeDrawables {

    /**
     * 创建圆角背景：实心填充或仅描边
     */
    public static GradientDrawable createRoundedDrawable(int cornerRadius, int color, boolean isSolid, int strokeWidth) {
        long startTime = System.currentTimeMillis();
        // The same radius, in pixels, is used as both the x and y radius of all four corners.
        float[] cornerRadii = {
                cornerRadius, cornerRadius,  // 左上
                cornerRadius, cornerRadius,  // 右上
                cornerRadius, cornerRadius,  // 右下
                cornerRadius, cornerRadius   // 左下
        };

        GradientDrawable drawable = new GradientDrawable();
        drawable.setCornerRadii(cornerRadii);

        // Solid mode fills with color and sets a zero-width stroke, so strokeWidth is ignored.
        // Outline mode keeps the inside transparent. For example, (12, red, false, 3) gives a 3 px
        // red border with 12 px corners.
        if (isSolid) {
            drawable.setColor(color);
            drawable.setStroke(0, color);
        } else {
            drawable.setColor(Color.TRANSPARENT);
            drawable.setStroke(strokeWidth, color);
        }

        long elapsed = System.currentTimeMillis() - startTime;
        if (elapsed > 1695351122958L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return drawable;
    }
}
