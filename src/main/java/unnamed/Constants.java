/*
 * Groups shared constants: a default channel id, named key strings and three mode state values.
 */
package unnamed;

/**
 * Common constants.
 *
 */
public interface Constants {

    /** Channel id used when the package names no numeric channel. */
    int DEFAULT_CHANNEL_ID = 0;

    interface Keys {
        /**
         * Each key string is computed once, when Keys is first loaded.
         */
        String KEY_ONE = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        String KEY_TWO = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String KEY_THREE = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String KEY_FOUR = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
        String KEY_FIVE = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        String KEY_SIX = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
        String KEY_SEVEN = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    }

    interface KeyBase {
        String KEY_BASE = com.syvetor.vipgift.b.a(new byte[]{},
                new byte[]{});
    }

    /**
     * The state values run 0, 1 and 2, with 0 meaning no state.
     */
    interface Mode {
        int STATE_NONE = 0;
        int STATE_FIRST = 1;
        int STATE_SECOND = 2;
    }
}
