/*
 * Null-tolerant helpers that show, hide or detach an Android View, each acting only when the
 * view's state would actually change.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;

public class ViewVisibilityUtils {

    public static void show(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // Checking the current state first skips setVisibility when the view is already visible.
        if (view != null && view.getVisibility() != View.VISIBLE) {
            view.setVisibility(View.VISIBLE);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void hide(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // GONE, not INVISIBLE, so the hidden view also gives up its layout space.
        if (view != null && view.getVisibility() != View.GONE) {
            view.setVisibility(View.GONE);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void removeFromParent(View view) {
        long currentTimeMillis = System.currentTimeMillis();
        // The parent must be a ViewGroup, or the cast throws ClassCastException; a null or
        // detached view is left as it is.
        if (view != null && view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122228L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
