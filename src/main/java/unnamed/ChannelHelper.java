/*
 * Fills placeholder tokens in UI text with a channel name and the app name, and sorts numeric
 * codes into fixed ranges. getChannel resolves the channel once, from AdContext parameters or the
 * product code, and caches it in channelId. applyChannelToView and replaceChannel both substitute
 * that cached value. replacePackage caches the app name in packageTag the same way on first use.
 * mapCodeToLabel and isCode14000Range parse integer codes and test them against inclusive bounds,
 * and all state is static, so cached values last for the life of the process.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.widget.TextView;

import com.blankj.utilcode.util.StringUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;

public class ChannelHelper {

    /**
     * Cache written by getChannel and returned on later calls while it is non-empty; because it is
     * public, other code can overwrite it to force a channel.
     */
    public static String channelId;

    /**
     * App name cached by replacePackage; while it is empty, each call fetches the name again.
     */
    private static String packageTag;

    /**
     * Passed to replaceAll as a regular expression, so any regex metacharacters in it keep their
     * pattern meaning.
     */
    public static final String channelPlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static final String packagePlaceholder = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Labels returned by mapCodeToLabel for each code range; they are mutable statics, so
     * reassigning one changes what every later call returns.
     */
    public static String labelRange15100 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelRange14000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelRange15000 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelRange1499 = StringDecoder.decode(new byte[]{}, new byte[]{});
    public static String labelRange17400 = StringDecoder.decode(new byte[]{}, new byte[]{});

    public static void applyChannelToView(TextView textView) {
        long currentTimeMillis = System.currentTimeMillis();
        if (textView == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                return;
            }
            return;
        }
        CharSequence text = textView.getText();
        // Only plain String text is rewritten; a Spanned or other CharSequence is left untouched,
        // along with any styling it carries.
        if (text instanceof String) {
            textView.setText(((String) text).replaceAll(channelPlaceholder, getChannel()));
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static String replaceChannel(String text) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null and empty input are returned as given rather than converted.
        if (TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }
        // getChannel's result is used as a replaceAll replacement string, so '$' or '\' in it
        // would be read as group references or escapes.
        String result = text.replaceAll(channelPlaceholder, getChannel());
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Resolution order is the cached channelId, then the channel name from AdContext params, then
     * a special value when the product code matches a fixed code, else a default. The first
     * non-empty value is kept even if the params change later. An empty result is not treated as
     * cached, so resolution repeats on the next call.
     */
    public static String getChannel() {
        long currentTimeMillis = System.currentTimeMillis();
        if (!TextUtils.isEmpty(channelId)) {
            String cached = channelId;
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return cached;
        }

        String productCode = AdContext.getProductCode();
        String channel = StringDecoder.decode(new byte[]{}, new byte[]{});

        // getParams() is called twice; a null params object yields an empty name, so the
        // product-code check decides.
        String customChannel = AdContext.getParams() != null ? AdContext.getParams().getChannelName() : "";

        if (!TextUtils.isEmpty(customChannel)) {
            channel = customChannel;
        } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(productCode)) {
            channel = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        channelId = channel;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return channel;
    }

    public static String replacePackage(Context context, String text) {
        long currentTimeMillis = System.currentTimeMillis();
        if (context == null || TextUtils.isEmpty(text)) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return text;
        }

        if (TextUtils.isEmpty(packageTag)) {
            // Looked up with the running app's own package name.
            packageTag = AppUtils2.getAppName(context, context.getPackageName());
        }
        String result = text.replaceAll(packagePlaceholder, packageTag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * 按代码区间映射：
     * 1, 14000-14499
     * 2, 15100-15999
     * 3, -1-1499
     * 4, 15000-15099
     * 5, 17400-17499
     * 不在区间内或不是数字时原样返回
     */
    public static String mapCodeToLabel(String code) {
        long currentTimeMillis = System.currentTimeMillis();
        // Null or blank codes skip parsing and are returned as given; a code with surrounding
        // spaces is not blank but fails parseInt, so it also comes back unchanged.
        if (!StringUtils.isTrimEmpty(code)) {
            try {
                // The five inclusive ranges do not overlap, so branch order does not change the
                // result. For example "14250" gives labelRange14000 and "-1" gives labelRange1499,
                // while "1500" or "16000" match nothing and are returned as they are.
                int parseInt = Integer.parseInt(code);
                if (14000 <= parseInt && parseInt <= 14499) {
                    code = labelRange14000;
                } else if (15100 <= parseInt && parseInt <= 15999) {
                    code = labelRange15100;
                } else if (-1 <= parseInt && parseInt <= 1499) {
                    code = labelRange1499;
                } else if (15000 <= parseInt && parseInt <= 15099) {
                    code = labelRange15000;
                } else if (17400 <= parseInt && parseInt <= 17499) {
                    code = labelRange17400;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return code;
    }

    public static boolean isCode14000Range() {
        long currentTimeMillis = System.currentTimeMillis();
        try {
            // A null or non-numeric product code makes Integer.valueOf throw
            // NumberFormatException, which returns false below. The bounds match the first branch
            // of mapCodeToLabel: 14499 gives true and 14500 gives false.
            int intValue = Integer.valueOf(AdContext.getProductCode()).intValue();
            boolean inRange = false;
            if (14000 <= intValue && intValue <= 14499) {
                inRange = true;
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return inRange;
        } catch (NumberFormatException e) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
    }
}
