/*
 * Formats Date objects and epoch milliseconds as text, and compares a time against one fixed date
 * parsed from a decoded string. All formatting goes through getFormat, which keeps one ThreadLocal
 * SimpleDateFormat per pattern-and-locale pair in a shared map, so each thread uses its own
 * formatter instance. A null or empty pattern falls back to defaultPattern. An
 * IllegalArgumentException from formatting yields an empty string instead of escaping. Every
 * method times itself from entry and prints the elapsed milliseconds only above a fixed limit.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class DateFormatUtils {

    public static final String fallbackPattern =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});
    /**
     * Used whenever a caller passes a null or empty pattern, and also to parse the fixed
     * comparison date.
     */
    public static final String defaultPattern =
            StringDecoder.decode(new byte[]{},
                    new byte[]{});

    /**
     * Keyed by pattern concatenated with the locale's string form: pattern "yyyy" with Locale.US
     * gives "yyyyen_US", and with a null locale gives "yyyynull". The map is touched only inside
     * the synchronized getFormat, which guards this non-thread-safe HashMap.
     */
    private static Map<String, ThreadLocal<SimpleDateFormat>> formatCache = new HashMap<>();

    /**
     * Class-level synchronization serializes lookups and inserts on formatCache; the returned
     * formatter itself is confined to the calling thread.
     */
    private static synchronized SimpleDateFormat getFormat(
            final String pattern, final Locale locale) {
        long t1;
        t1 = System.currentTimeMillis();

        ThreadLocal<SimpleDateFormat> threadLocal = formatCache.get(pattern + locale);
        // The first request for a key builds a new ThreadLocal whose initialValue creates the
        // formatter lazily, once per thread.
        if (threadLocal == null) {
            threadLocal = new ThreadLocal<SimpleDateFormat>() {

                @Override
                protected SimpleDateFormat initialValue() {
                    long t1_1;
                    t1_1 = System.currentTimeMillis();
                    // Runs on a thread's first get() of this ThreadLocal; the result, even null,
                    // becomes that thread's value.
                    SimpleDateFormat ret = createFormat();
                    long t2;
                    long t3;
                    t3 = System.currentTimeMillis();
                    t2 = t3 - t1_1;
                    long limit;
                    limit = 1695351122298L;
                    if (t2 > limit) {
                        System.out.println(t2 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return ret;
                }

                protected SimpleDateFormat createFormat() {
                    long t1_2;
                    t1_2 = System.currentTimeMillis();
                    SimpleDateFormat ret_1 = null;
                    try {
                        // A null locale means the device default locale, so formatDateWith accepts
                        // a null locale.
                        if (locale == null) {
                            ret_1 = new SimpleDateFormat(pattern, Locale.getDefault());
                        } else {
                            // An invalid pattern makes the constructor throw; the catch leaves
                            // ret_1 null, and callers treat that as unavailable.
                            ret_1 = new SimpleDateFormat(pattern, locale);
                        }

                    } catch (Exception e) {
                        //do nothing
                    }
                    long t2_1;
                    long t3_1;
                    t3_1 = System.currentTimeMillis();
                    t2_1 = t3_1 - t1_2;
                    long limit_1;
                    limit_1 = 1695351122298L;
                    if (t2_1 > limit_1) {
                        System.out.println(t2_1 + StringDecoder.decode(
                                new byte[]{},
                                new byte[]{}));
                    }
                    return ret_1;
                }
            };
            // The ThreadLocal is cached only when this thread got a non-null formatter. A bad
            // pattern is therefore never stored, and each later call rebuilds and retries it.
            if (threadLocal.get() != null) {
                formatCache.put(pattern + locale, threadLocal);
            }
        }
        // For a just-built ThreadLocal this get() returns the value already initialized by the
        // check above. Other threads using a cached entry each construct their own formatter on
        // their first get().
        SimpleDateFormat ret_2 = threadLocal.get();
        long t2_2;
        long t3_2;
        t3_2 = System.currentTimeMillis();
        t2_2 = t3_2 - t1;
        long limit_2;
        limit_2 = 1695351122298L;
        // Wall-clock milliseconds since entry; the value is printed with a decoded suffix only
        // when it is above the limit.
        if (t2_2 > limit_2) {
            System.out.println(t2_2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret_2;
    }

    /**
     * Formats epoch milliseconds in the default locale. It returns an empty string when the
     * pattern gives no formatter or formatting throws an IllegalArgumentException.
     */
    public static String formatMillis(long date, String pattern) {
        long t1;
        t1 = System.currentTimeMillis();

        pattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        SimpleDateFormat fm = getFormat(pattern, Locale.getDefault());
        if (fm == null) {
            long t2;
            long t3;
            t3 = System.currentTimeMillis();
            t2 = t3 - t1;
            long limit;
            limit = 1695351122298L;
            if (t2 > limit) {
                System.out.println(t2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        String ret_1 = "";
        try {
            // The long is boxed to a Long, and DateFormat.format(Object) treats a Number as
            // milliseconds since the epoch, so 0 formats as the epoch instant.
            ret_1 = fm.format(date);
        } catch(IllegalArgumentException illegalArgumentException) {
            //do nothing
        }
        long t2_1;
        long t3_1;
        t3_1 = System.currentTimeMillis();
        t2_1 = t3_1 - t1;
        long limit_1;
        limit_1 = 1695351122298L;
        if (t2_1 > limit_1) {
            System.out.println(t2_1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return ret_1;
    }

    /**
     * Default pattern and default locale, via formatDateWithPattern and then formatDateWith.
     */
    public static String formatDate(Date date) {
        long t1;
        t1 = System.currentTimeMillis();
        String ret;
        ret = formatDateWithPattern(date, defaultPattern);
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Caller's pattern in the default locale; a null or empty pattern still falls back to
     * defaultPattern inside formatDateWith.
     */
    public static String formatDateWithPattern(Date date, String pattern) {
        long t1;
        t1 = System.currentTimeMillis();
        String ret;
        ret = formatDateWith(date, pattern, Locale.getDefault());
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Default pattern in the given locale; a null locale ends up as the default locale in
     * createFormat.
     */
    public static String formatDateInLocale(Date date, Locale locale) {
        long t1;
        t1 = System.currentTimeMillis();
        String ret;
        ret = formatDateWith(date, defaultPattern, locale);
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    /**
     * Shared formatting path for the Date overloads, with the same empty-string results as
     * formatMillis for an unusable pattern or a rejected value.
     */
    public static String formatDateWith(Date date, String pattern, Locale locale) {
        long t1;
        t1 = System.currentTimeMillis();
        pattern = TextUtils.isEmpty(pattern) ? defaultPattern : pattern;
        String ret_1 = "";
        SimpleDateFormat fm = getFormat(pattern, locale);
        if (fm == null) {
            long t2;
            long t3;
            t3 = System.currentTimeMillis();
            t2 = t3 - t1;
            long limit;
            limit = 1695351122298L;
            if (t2 > limit) {
                System.out.println(t2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return "";
        }
        try {
            // Only IllegalArgumentException is caught; ret_1 keeps its initial empty string in
            // that case.
            ret_1 = fm.format(date);
        } catch(IllegalArgumentException illegalArgumentException) {
            //do nothing
        }
        long t2_1;
        long t3_1;
        t3_1 = System.currentTimeMillis();
        t2_1 = t3_1 - t1;
        long limit_1;
        limit_1 = 1695351122298L;
        if (t2_1 > limit_1) {
            System.out.println(t2_1 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }

        return ret_1;
    }

    /**
     * Parses the fixed decoded date with defaultPattern in the default locale and reports whether
     * toCompare is strictly later. A ParseException gives false.
     */
    public static boolean isAfterFixedDate(Date toCompare) {
        long t1;
        t1 = System.currentTimeMillis();
        try {
            SimpleDateFormat f = getFormat(defaultPattern, Locale.getDefault());
            Date d = f.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            boolean ret_2;
            // Date.after is strict, so a toCompare equal to the fixed instant gives false.
            ret_2 = toCompare.after(d);
            long t2;
            long t3;
            t3 = System.currentTimeMillis();
            t2 = t3 - t1;
            long limit;
            limit = 1695351122298L;
            if (t2 > limit) {
                System.out.println(t2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return ret_2;
        } catch (ParseException e) {
            long t2_1;
            long t3_1;
            t3_1 = System.currentTimeMillis();
            t2_1 = t3_1 - t1;
            long limit_1;
            limit_1 = 1695351122298L;
            if (t2_1 > limit_1) {
                System.out.println(t2_1 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }

    /**
     * Returns true when the fixed date's epoch milliseconds are strictly below toCompare. With the
     * fixed date at 1000 ms, toCompare 1001 gives true and 1000 gives false. A parse failure gives
     * false.
     */
    public static boolean isBeforeMillis(long toCompare) {
        long t1;
        t1 = System.currentTimeMillis();
        try {
            SimpleDateFormat f = getFormat(defaultPattern, Locale.getDefault());
            Date d = f.parse(StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
            // A null parse result is handled the same way as a parse failure and returns false.
            if (d == null) {
                long t2_1;
                long t3_1;
                t3_1 = System.currentTimeMillis();
                t2_1 = t3_1 - t1;
                long limit_1;
                limit_1 = 1695351122298L;
                if (t2_1 > limit_1) {
                    System.out.println(t2_1 + StringDecoder.decode(
                            new byte[]{},
                            new byte[]{}));
                }
                return false;
            }
            boolean ret_2;
            ret_2 = d.getTime() < toCompare;
            long t2;
            long t3;
            t3 = System.currentTimeMillis();
            t2 = t3 - t1;
            long limit;
            limit = 1695351122298L;
            if (t2 > limit) {
                System.out.println(t2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return ret_2;
        } catch (ParseException e) {
            long t2_2;
            long t3_2;
            t3_2 = System.currentTimeMillis();
            t2_2 = t3_2 - t1;
            long limit_2;
            limit_2 = 1695351122298L;
            if (t2_2 > limit_2) {
                System.out.println(t2_2 + StringDecoder.decode(
                        new byte[]{},
                        new byte[]{}));
            }
            return false;
        }
    }
}
