/*
 * Records Android elapsed-realtime readings for one start mark, seven start/end pairs and two
 * alternative end marks, and turns them into durations in milliseconds. Each mark method
 * overwrites one field with SystemClock.elapsedRealtime(), which counts from boot and is not moved
 * by wall-clock changes, so only differences between readings mean anything. Every field starts at
 * 0, and the duration getters report a negative difference as 0, so a pair whose end was never
 * marked gives 0. The total runs from markStart to markLastEnd, or to markFallbackEnd when the
 * last end is missing or not after the start. The base value is a separate number that is stored
 * and returned unchanged.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class ElapsedTimer {
    /* Timestamps taken from SystemClock.elapsedRealtime() */
    private long startMark;
    /**
     * Unlike the fields around it, this is not a clock reading: it holds whatever setBaseValue
     * receives, which TimerRegistry.loadTimer parses from its input string, and it stays 0 if
     * never set.
     */
    private long baseValue;

    /**
     * Seven start/end pairs, each written by its own mark method and read by the matching duration
     * getter; lastEnd and fallbackEnd are the two candidate ends for the total measured from
     * startMark. All are 0 until marked, and each mark call replaces the previous reading, so
     * marking a pair twice measures only the latest interval.
     */
    private long firstStart, firstEnd, secondStart, secondEnd, thirdStart, thirdEnd, fourthStart, fourthEnd,
            fifthStart, fifthEnd, sixthStart, sixthEnd, seventhStart, seventhEnd, lastEnd, fallbackEnd;

    // Never set or read
    private long spareMark;

    /**
     * Stores the value without any check; any long, negatives included, is kept and later returned
     * as is by getBaseValue.
     */
    public void setBaseValue(long baseValue) {
        long startTime = System.currentTimeMillis();
        this.baseValue = baseValue;
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markStart() {
        long startTime = System.currentTimeMillis();
        // This is the anchor for getTotalDuration. If it is marked again after lastEnd was taken,
        // lastEnd minus the new start is not positive, so the total switches to fallbackEnd.
        startMark = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFirstStart() {
        long startTime = System.currentTimeMillis();
        // Calling markFirstEnd before this leaves end minus start negative, which getFirstDuration
        // reports as 0.
        firstStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFirstEnd() {
        long startTime = System.currentTimeMillis();
        firstEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSecondStart() {
        long startTime = System.currentTimeMillis();
        secondStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markThirdStart() {
        long startTime = System.currentTimeMillis();
        thirdStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markThirdEnd() {
        long startTime = System.currentTimeMillis();
        thirdEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSecondEnd() {
        long startTime = System.currentTimeMillis();
        secondEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFourthStart() {
        long startTime = System.currentTimeMillis();
        fourthStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFourthEnd() {
        long startTime = System.currentTimeMillis();
        fourthEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFifthStart() {
        long startTime = System.currentTimeMillis();
        fifthStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markFifthEnd() {
        long startTime = System.currentTimeMillis();
        fifthEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSixthStart() {
        long startTime = System.currentTimeMillis();
        sixthStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSixthEnd() {
        long startTime = System.currentTimeMillis();
        sixthEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSeventhStart() {
        long startTime = System.currentTimeMillis();
        seventhStart = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markSeventhEnd() {
        long startTime = System.currentTimeMillis();
        seventhEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public void markLastEnd() {
        long startTime = System.currentTimeMillis();
        lastEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * Only consulted when lastEnd is 0 or gives no positive total; while lastEnd is non-zero,
     * marking this does not change getEndTime.
     */
    public void markFallbackEnd() {
        long startTime = System.currentTimeMillis();
        fallbackEnd = android.os.SystemClock.elapsedRealtime();
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public long getFirstDuration() {
        long startTime = System.currentTimeMillis();
        // Clamps at zero: with start 1200 and end unmarked, 0 - 1200 = -1200 is reported as 0. The
        // reverse case is not clamped: end 5000 with start unmarked gives 5000, the raw clock
        // reading rather than an interval.
        long ret = Math.max(0L, firstEnd - firstStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getSecondDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, secondEnd - secondStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getThirdDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, thirdEnd - thirdStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getFourthDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, fourthEnd - fourthStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getFifthDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, fifthEnd - fifthStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getSixthDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, sixthEnd - sixthStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getSeventhDuration() {
        long startTime = System.currentTimeMillis();
        long ret = Math.max(0L, seventhEnd - seventhStart);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Picks the end in two steps. With startMark 1000 and lastEnd 4000, a is 3000 and is returned.
     * With lastEnd still 0, a is -1000, so fallbackEnd is tried: 3500 gives 2500. If neither end
     * is after the start, the clamp returns 0. If startMark was never marked it is 0, and the
     * result is the raw end reading.
     */
    public long getTotalDuration() {
        long startTime = System.currentTimeMillis();
        long ret;
        long a = lastEnd - startMark;
        // A non-positive first difference covers both an unmarked lastEnd and a lastEnd taken
        // before a later markStart; fallbackEnd is then used without checking whether it was ever
        // marked.
        if(a <= 0) a = fallbackEnd - startMark;
        ret = Math.max(0L, a);
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Raw elapsed-realtime reading, 0 if markStart was never called; it is only comparable with
     * other readings taken since the same boot.
     */
    public long getStartMark() {
        long startTime = System.currentTimeMillis();
        long ret = startMark;
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    /**
     * Chooses by whether lastEnd is non-zero, not by comparing it with startMark as
     * getTotalDuration does, so the two can disagree: with startMark 5000, lastEnd 4000 and
     * fallbackEnd 6000, this returns 4000 while the total uses 6000 and reports 1000. Returns 0
     * when neither end was marked.
     */
    public long getEndTime() {
        long startTime = System.currentTimeMillis();
        long ret;
        if(lastEnd != 0L) {
            ret = lastEnd;
            long elapsedx = System.currentTimeMillis() - startTime;
            if(elapsedx > 1695351122737L) System.out.println(elapsedx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            return ret;
        }
        ret = fallbackEnd;
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }

    public long getBaseValue() {
        long startTime = System.currentTimeMillis();
        long ret = baseValue;
        long elapsed = System.currentTimeMillis() - startTime;;
        if(elapsed > 1695351122737L) System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        return ret;
    }
}
