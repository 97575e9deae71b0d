package com.telmeno.core.adcore.ad.loader.cache;

import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The statistics of the ads shown, by the session id a reward order carries:
 * a coin operation for an order reports the ad's placement, position, price and source with it.
 */
public class ShownAdStatistics {

    private static final ShownAdStatistics INSTANCE = new ShownAdStatistics();

    private final Map<String, StatisticsAdBean> shown = new ConcurrentHashMap<>();

    public static ShownAdStatistics getInstance() {
        return INSTANCE;
    }

    /** Keeps the statistics of an ad shown under its session id. */
    public void put(String orderId, StatisticsAdBean bean) {
        if (orderId != null && bean != null) {
            shown.put(orderId, bean);
        }
    }

    /** The statistics of the ad shown for the order, or null. */
    public StatisticsAdBean get(String orderId) {
        return orderId == null ? null : shown.get(orderId);
    }
}
