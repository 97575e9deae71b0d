/*
 * Shows the remaining seconds as formatted text in the weakly held TextView and hides the view
 * once the value drops below zero.
 */
package unnamed;

import android.widget.TextView;
import com.syvetor.vipgift.StringDecoder;

public class TextCountdownRenderer extends AbstractCountdownRenderer {
    public TextCountdownRenderer(TextView countdownTv) {
        super(countdownTv);
    }

    @Override
    public void render(int second) {
        long cT = System.currentTimeMillis();
        TextView countdown = getTextView();
        if (countdown != null) {
            countdown.setText(String.format(StringDecoder.decode(new byte[]{},
                    new byte[]{}), Integer.valueOf(second)));
        }
        // Zero is still displayed and only negative values hide the view. hide is passed the view
        // even when it is null.
        if (second < 0) {
            ViewVisibilityUtils.hide(countdown);
        }
        long cT2 = System.currentTimeMillis() - cT;
        if (cT2 > 1695351122165L) {
            System.out.println(cT2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
