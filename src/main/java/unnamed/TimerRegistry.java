/*
 * Keeps a process-wide map from an identifier string to an ElapsedTimer and forwards mark calls to
 * the timer stored under that string. loadTimer must run first: it builds a fresh timer, takes its
 * base value from the first token carrying a marker prefix, and stores the timer under the whole
 * unmodified input string. Each mark method looks the key up and does nothing when no timer is
 * stored, so marks sent before loadTimer, or with a different string, are dropped. Readings are
 * then taken from the ElapsedTimer returned by getTimer.
 */
package unnamed;

import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import com.syvetor.vipgift.StringDecoder;

public class TimerRegistry {
    /**
     * Static, so every caller in the process shares one map; keys are compared with String.equals.
     * A second loadTimer with the same string replaces the timer and discards its earlier marks,
     * and no method here removes entries.
     */
    private static Map<String, ElapsedTimer> timers = new HashMap<>();

    /* Create a timer for the given key, taking its base value from the first matching token */
    public static void loadTimer(String timersData) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer timer = new ElapsedTimer();
        // Tokens are split on the text returned by StringDecoder.decode; with returnDelims false
        // the delimiters are not returned as tokens, and runs of them yield no empty tokens.
        StringTokenizer st = new StringTokenizer(timersData, StringDecoder.decode(new byte[]{}, new byte[]{}), false);
        long baseValue = 0L;

        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Only the first token that starts with the prefix text is used; later tokens are
            // never examined, even when this one fails to parse.
            if(token != null && token.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    // String.replace removes every occurrence of the text, not only a leading one.
                    // Long.parseLong then needs plain digits with an optional sign: a remainder of
                    // 250 gives 250, while 12x, an empty remainder or one beyond Long.MAX_VALUE
                    // throws, and the catch leaves 0.
                    String value = token.replace(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
                    baseValue = Long.parseLong(value);
                    break; // Found the baseValue, exit loop
                } catch (Exception e) {
                    // Stop at the first matching token; base value stays 0
                    break;
                }
            }
        }
        // Runs even when no token matched, so the timer's base is then 0L, the same as after a
        // parse failure.
        timer.setBaseValue(baseValue);
        // Keyed by the entire input string rather than the parsed token, so callers must pass the
        // identical string to getTimer and the mark methods.
        timers.put(timersData, timer);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /* Get timer by string identifier */
    public static ElapsedTimer getTimer(String screen) {
        long startTime = System.currentTimeMillis();
        // Null when loadTimer was never called with exactly this string; callers reading durations
        // must check for that.
        ElapsedTimer ret = timers.get(screen);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /* Mark start time for a specific screen's timer */
    public static void markStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer t = timers.get(screen);
        // A missing timer is skipped rather than created, so a start mark sent before registration
        // is lost. If the timer is registered afterwards, its startMark stays 0 and
        // getTotalDuration returns the raw end reading.
        if(t != null) t.markStart();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This and each forwarding method below call the same-named ElapsedTimer method under the same
     * lookup-and-skip rule; only the field written differs.
     */
    public static void markFirstStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFirstStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markFirstEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFirstEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSecondStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSecondStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markThirdStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markThirdStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markThirdEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markThirdEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSecondEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSecondEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markFourthStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFourthStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markFourthEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFourthEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markFifthStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFifthStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markFifthEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFifthEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSixthStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSixthStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSixthEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSixthEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSeventhStart(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSeventhStart();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markSeventhEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markSeventhEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void markLastEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markLastEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Marks the end that getTotalDuration uses when the last end is unmarked or not after the
     * start.
     */
    public static void markFallbackEnd(String screen) {
        long startTime = System.currentTimeMillis();
        ElapsedTimer elapsedTimer = timers.get(screen);
        if (elapsedTimer != null) {
            elapsedTimer.markFallbackEnd();
        }
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
}
