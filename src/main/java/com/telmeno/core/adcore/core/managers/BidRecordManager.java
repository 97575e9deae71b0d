package com.telmeno.core.adcore.core.managers;

import android.util.ArrayMap;
import android.util.SparseArray;
import com.telmeno.core.adcore.ad.loader.AdLoader;

/**
 * Remembers, per position type, the last auction's winner (its network and price), which the Baidu
 * loaders pass on with their requests.
 */
public class BidRecordManager {

    private static final BidRecordManager INSTANCE = new BidRecordManager();

    private final SparseArray<AdLoader> lastWinners = new SparseArray<>();

    public static BidRecordManager getInstance() {
        return INSTANCE;
    }

    /** Records the winner of an auction for its position type. */
    public synchronized void recordWin(AdLoader winner) {
        lastWinners.put(winner.getPositionType(), winner);
    }

    /** The last win for the position type as request parameters, or null when none is known. */
    public synchronized ArrayMap<String, String> getBaiduParams(int positionType, boolean bidSuccess) {
        AdLoader winner = lastWinners.get(positionType);
        if (winner == null) {
            return null;
        }
        ArrayMap<String, String> map = new ArrayMap<>();
        map.put("win_source", winner.getSource() != null ? winner.getSource().getSourceType() : "");
        map.put("win_price", String.valueOf(winner.getEcpm()));
        map.put("bid_success", String.valueOf(bidSuccess));
        return map;
    }
}
