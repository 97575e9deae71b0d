/*
 * Pins the app's font scale to one of two fixed levels and applies it to a Resources object,
 * through one lazily created shared instance. The first call to applyFixedFontScale or
 * getCachedScale records the system font scale and picks the target level. Later calls reuse that
 * choice. applyFontScale changes the configuration of the Resources passed in and returns the same
 * object.
 */
package unnamed;

import android.content.res.Configuration;
import android.content.res.Resources;
import android.webkit.WebSettings;
import android.webkit.WebView;

import java.math.BigDecimal;

public class FontScaleManager {

    private Double cachedScale;
    private float targetFontScale = -1.0f;
    private float originalFontScale = -1.0f;

    private FontScaleManager() {}

    /**
     * The holder class is loaded only on first use, so the single instance is created lazily and
     * the JVM's class initialisation makes that creation thread-safe.
     */
    public static FontScaleManager getInstance() {

        return SingletonHolder.INSTANCE;
    }

    private static class SingletonHolder {

        private static final FontScaleManager INSTANCE = new FontScaleManager();
    }

    /**
     * 初始化FONT 大小
     */
    private void initFontScale(Resources res) {

        if (cachedScale != null) return;

        // The original scale is recorded only once, so the first call must see Resources whose
        // font scale has not yet been changed here.
        if (originalFontScale == -1.0f) {

            originalFontScale = res.getConfiguration().fontScale;

            if (targetFontScale == -1.0f) {

                // A system scale up to 1.29 maps to 1.0, and anything larger maps to 1.3. For
                // example, 1.15 becomes 1.0 and 1.5 becomes 1.3.
                if (originalFontScale <= 1.29) {
                    targetFontScale = 1.0f;

                } else {
                    targetFontScale = 1.3f;
                }

                // Rounding to two places turns the float 1.3, stored as 1.2999999523…, into 1.30,
                // so getCachedScale returns 1.3 or 1.0.
                cachedScale = (new BigDecimal(targetFontScale)).
                        setScale(2, BigDecimal.ROUND_HALF_UP).
                        doubleValue();
            }
        }
    }

    /**
     * 设置新的Font size
     */
    public Resources applyFontScale(Resources res, float fontScale) {

        // The configuration is changed in place and pushed back only when the scale differs, which
        // avoids needless updates.
        if (res.getConfiguration().fontScale != fontScale) {

            Configuration configuration = res.getConfiguration();
            configuration.fontScale = fontScale;
            res.updateConfiguration(configuration, res.getDisplayMetrics());
        }

        return res;
    }

    /**
     * 设置Font size
     */
    public Resources applyFixedFontScale(Resources res) {

        initFontScale(res);
        return applyFontScale(res, targetFontScale);
    }

    /**
     * 重置Font size
     */
    public Resources resetFontScale(Resources res) {

        return applyFontScale(res, 1.0f);
    }

    /**
     * 获取Font size
     */
    public double getCachedScale(Resources res) {

        initFontScale(res);
        return cachedScale;
    }

    public void resetWebViewTextZoom(WebView webview, String text) {

        WebSettings settings = webview.getSettings();
        // 100 percent text zoom keeps page text from being scaled by the web view's zoom setting.
        settings.setTextZoom(100);
    }
}
