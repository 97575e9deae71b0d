package com.telmeno.core.adcore.ad.controller;

import android.content.Context;

import com.telmeno.core.statistics.support.StatFilter;

import org.json.JSONObject;

import unnamed.FilterFactory;
import unnamed.StatCacheManager;

/**
 * Ad-core statistics controller: a reported event is recorded in the stat cache, which keeps it in Room and
 * uploads it in batches.
 */
public final class AdController {

    private static volatile AdController instance;

    private final StatCacheManager statCache;

    private AdController(Context context) {
        statCache = StatCacheManager.getInstance(context);
        statCache.bindFilter(new FilterFactory().createFilter());
    }

    public static AdController getInstance(Context context) {
        if (instance == null) {
            synchronized (AdController.class) {
                if (instance == null) {
                    instance = new AdController(context.getApplicationContext());
                }
            }
        }
        return instance;
    }

    public void report(String eventName, JSONObject payload) {
        statCache.save(eventName, payload);
    }
}
