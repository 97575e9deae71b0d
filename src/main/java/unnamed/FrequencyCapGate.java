/*
 * Keeps a set of keys for the current day, taken from onRecord calls whose error code and reason
 * match the frequency-cap pair. In shouldAllow it returns 5 to block a request whose media ad id
 * is in that set, with a chance of sampleRate out of 100. Nothing is gated until configure is
 * called with a non-empty white list, only positions on that list are gated, and a request with
 * useCache or isStoreAdOrUser set always gets 0. resetIfNewDay runs before each read or write of
 * the set, so the set is emptied once the day of month changes. The fields are plain, with no
 * locking.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Calendar;
import java.util.HashSet;
import java.util.List;
import java.util.Random;
import java.util.Set;

/**
 * Remembers, per day, the media ads that were reported with the frequency-cap error and
 * blocks further requests for them with a configurable percentage.
 */
public class FrequencyCapGate implements AdGateListener {
    /**
     * Error code that, together with TAG_FREQUENCY_CAP, marks a record as a frequency-cap hit in
     * onRecord.
     */
    private final int CODE_FREQUENCY_CAP = 20001;
    private final String TAG_FREQUENCY_CAP = StringDecoder.decode(new byte[0], new byte[0]);
    /**
     * A value of -1 means no day has been seen yet; resetIfNewDay then stores the current day
     * without clearing the set.
     */
    private int lastDay = -1;
    /**
     * Keys recorded as capped on lastDay; onRecord adds and removes them, while shouldAllow only
     * reads them.
     */
    private Set<String> todaySet = new HashSet<>();
    /**
     * Percent chance that a capped request is blocked, compared against a random draw in 0..99; 0
     * or less never blocks, and 100 or more always blocks.
     */
    private int sampleRate;
    /**
     * Position ids that are gated; the field holds the caller's list reference, not a copy.
     */
    private List<String> whiteList;
    /**
     * Set only by configure; while it is false, shouldAllow returns 0 and onRecord does nothing.
     */
    private boolean enabled = false;

    /**
     * Each call replaces both settings. A null or empty list turns the gate off but leaves
     * todaySet and lastDay as they are, so old entries come back into use once a non-empty list is
     * set again on the same day.
     */
    public void configure(int sampleRate, List<String> whiteList) {
        long mstime = System.currentTimeMillis();
        this.sampleRate = sampleRate;
        this.whiteList = whiteList;
        enabled = whiteList != null && whiteList.size() > 0;
        // Logs the rate, the list (or a decoded fallback string when the list is null), and one of
        // two decoded labels chosen by enabled.
        AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[0], new byte[0]),
                StringDecoder.decode(new byte[0], new byte[0]) + sampleRate + StringDecoder.decode(new byte[0], new byte[0]) + (whiteList != null ? whiteList.toString() : StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0]) + (enabled ? StringDecoder.decode(new byte[0], new byte[0]) : StringDecoder.decode(new byte[0], new byte[0])) + StringDecoder.decode(new byte[0], new byte[0]));
                // Same elapsed-time print as in the other methods: the gap between the two clock
                // reads is printed only when it passes the fixed threshold.
                long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122089L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns 5 when the request is blocked, 0 when it may go on.
     */
    @Override
    public int shouldAllow(String mediaAdId, String ecpmStrategy, String positionId, boolean useCache, boolean isStoreAdOrUser) {
        long mstime = System.currentTimeMillis();
        // The checks run in order: the enabled flag, then the ecpm strategy match, then the cache
        // and store flags. Any failed check returns 0 before the day reset runs or the set is
        // touched.
        if (!enabled) {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        // equals is called on the decoded constant rather than on ecpmStrategy, so a null
        // ecpmStrategy is compared, not dereferenced.
        if (!StringDecoder.decode(new byte[0], new byte[0]).equals(ecpmStrategy)) {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        if (useCache || isStoreAdOrUser) {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
        // TextUtils.isEmpty covers both a null and an empty positionId; such ids, and ids not on
        // the white list, fall to the else branch that returns 0.
        if (!TextUtils.isEmpty(positionId) && whiteList != null && whiteList.contains(positionId)) {
            // Resets before the lookup, so entries from a different day of month are dropped
            // before they can block a request.
            resetIfNewDay();
            // Looks up by mediaAdId, while onRecord adds keys from positionId, and normalizeKey
            // returns its argument as is. A request is therefore blocked only when its mediaAdId
            // equals a positionId recorded today.
            if (todaySet.contains(normalizeKey(mediaAdId))) {
                // Example: with sampleRate 30, a draw of 0 to 29 logs and returns 5, and a draw of
                // 30 to 99 logs and lets the request go. A new Random is created on each call.
                if (new Random().nextInt(100) < sampleRate) {
                    AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[0], new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0]) + mediaAdId);
                    long costTimeMillis = System.currentTimeMillis() - mstime;
                    if (costTimeMillis > 1695351122089L) {
                        System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                    return 5;
                } else {
                    // A capped id that loses the draw is still logged with its media ad id, then
                    // falls through to return 0.
                    AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[0], new byte[0]),
                            StringDecoder.decode(new byte[0], new byte[0]) + mediaAdId);
                }
            }
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        } else {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return 0;
        }
    }

    @Override
    public void onEvent(String event, String mediaAdId, String ecpmStrategy) {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122089L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    public void onRecord(String traceId, String positionId, String deduplicateConfig, int errorCode, String errorReason) {
        long mstime = System.currentTimeMillis();
        if (!enabled) {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        if (!StringDecoder.decode(new byte[0], new byte[0]).equals(deduplicateConfig)) {
            long costTimeMillis = System.currentTimeMillis() - mstime;
            if (costTimeMillis > 1695351122089L) {
                System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        // The reset runs before the write, so on the first call of a new day the old set is
        // cleared first and the key added here survives.
        resetIfNewDay();
        // A record counts as a hit only when the code is 20001 and the reason equals
        // TAG_FREQUENCY_CAP. Any other result for the same position removes its key, so a single
        // later non-cap record lifts the block.
        if (errorCode == CODE_FREQUENCY_CAP && TAG_FREQUENCY_CAP.equals(errorReason)) {
            // HashSet.add returns false for a key that is already present, so a repeated hit is
            // not logged again.
            boolean added = todaySet.add(normalizeKey(positionId));
            if (added) {
                AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + positionId + "   " + traceId);
            }
        } else {
            // remove returns false when the key was absent, so only an actual removal is logged,
            // together with its code and reason.
            boolean removed = todaySet.remove(normalizeKey(positionId));
            if (removed) {
                AdGateManager.getInstance().writeLog(StringDecoder.decode(new byte[0], new byte[0]),
                        StringDecoder.decode(new byte[0], new byte[0]) + positionId + "   " + traceId + errorCode + "  " + errorReason);
            }
        }
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122089L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Compares Calendar's day of month with lastDay. The first call only records the day, and a
     * later call on a different day clears todaySet; for example, lastDay 14 and today 15 clears
     * the set and sets lastDay to 15.
     */
    private void resetIfNewDay() {
        long mstime = System.currentTimeMillis();
        int today = Calendar.getInstance().get(Calendar.DAY_OF_MONTH);
        if (lastDay==-1){
            lastDay = today;
        }else if (lastDay != today) {
            todaySet.clear();
            lastDay = today;
        }
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122089L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Returns the key unchanged. Every read and write of the set goes through here, so a change to
     * the key format applies to onRecord and shouldAllow alike.
     */
    private String normalizeKey(String traceId) {
        long mstime = System.currentTimeMillis();
        long costTimeMillis = System.currentTimeMillis() - mstime;
        if (costTimeMillis > 1695351122089L) {
            System.out.println(costTimeMillis + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return traceId;
    }
}
