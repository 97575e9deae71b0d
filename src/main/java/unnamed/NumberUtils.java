/*
 * Small numeric helpers: a digit check on strings, a 1024-based size formatter, an int-array
 * maximum, fixed-pattern formatting of doubles and half-up rounding to one decimal. The methods
 * are independent static functions with no shared state. The size formatter and the rounding
 * helper both use BigDecimal with rounding mode 4, the HALF_UP constant.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

import java.math.BigDecimal;

public class NumberUtils {
    /**
     * 功能描述：判断字符串是否全部由数字组成
     *
     * @return boolean true 或者 false
     */
    public static boolean isAllDigits(String str) {
        // An empty string returns true because the loop never runs, while "12a" fails at index 2.
        long currentTimeMillis = System.currentTimeMillis();
        if (str == null) {
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return false;
        }
        for (int i = 0; i < str.length(); i++) {
            if (!Character.isDigit(str.charAt(i))) {
                long elapsed = System.currentTimeMillis() - currentTimeMillis;
                if (elapsed > 1695351122226L) {
                    System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return false;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122226L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * 格式化字节大小，按1024逐级换算
     *
     * @param byteSize        单位是byte
     * @param bigDecimalScale 小数保留位数，四舍五入
     */
    public static String formatSize(double byteSize, int bigDecimalScale) {
        long currentTimeMillis = System.currentTimeMillis();
        // Each step divides by 1024 and stops at the first unit where the next quotient would drop
        // below 1. For example, 1536 bytes with scale 2 gives kilo 1.5 and mega below 1, so the
        // result is "1.50" followed by the kilo branch's suffix.
        double kilo = byteSize / 1024.0d;
        if (kilo < 1.0d) {
            // Below one kilo the raw double is concatenated without rounding, so 512 bytes becomes
            // "512.0" plus the suffix; negative sizes also end up here.
            String result = byteSize + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122226L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double mega = kilo / 1024.0d;
        if (mega < 1.0d) {
            // Going through Double.toString rounds the double's shortest decimal form, so 1.005 at
            // scale 2 becomes 1.01 as written rather than following its binary value.
            String result = (new BigDecimal(Double.toString(kilo))).setScale(bigDecimalScale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double giga = mega / 1024.0d;
        if (giga < 1.0d) {
            String result = (new BigDecimal(Double.toString(mega))).setScale(bigDecimalScale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        double tera = giga / 1024.0d;
        if (tera < 1.0d) {
            String result = (new BigDecimal(Double.toString(giga))).setScale(bigDecimalScale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122227L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        // Sizes of 1024 giga and above stay in tera units however large they are. Here the
        // BigDecimal is built from the double itself, so rounding acts on its exact binary value.
        String result = (new BigDecimal(tera)).setScale(bigDecimalScale, 4).toPlainString() + StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public static int max(int[] values) {
        long currentTimeMillis = System.currentTimeMillis();
        // Throws ArrayIndexOutOfBoundsException for an empty array and NullPointerException for
        // null. The loop starts again at index 0, which only re-compares the first value; for
        // example {3, 9, 2} gives 9.
        int max = values[0];
        for (int value : values) {
            if (value > max) {
                max = value;
            }
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return max;
    }

    public static String formatValue(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // String.format without a Locale uses the default locale, so the decimal separator can
        // change with device settings.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatAmount(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // The same default-locale behaviour applies to this pattern.
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static String formatRatio(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        String format = String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), Double.valueOf(value));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return format;
    }

    public static double roundToOneDecimal(double value) {
        long currentTimeMillis = System.currentTimeMillis();
        // new BigDecimal(double) keeps the exact binary value, so 2.25 rounds up to 2.3, but 0.15,
        // stored slightly below 0.15, rounds to 0.1.
        double doubleValue = (new BigDecimal(value)).setScale(1, 4).doubleValue();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122227L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return doubleValue;
    }
}
