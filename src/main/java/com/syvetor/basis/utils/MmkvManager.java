package com.syvetor.basis.utils;

import com.tencent.mmkv.MMKV;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Opens the app's MMKV stores by name, once each, after {@link #init()}.
 */
public final class MmkvManager {

    private static final MmkvManager INSTANCE = new MmkvManager();

    private final Map<String, MMKV> stores = new ConcurrentHashMap<>();
    private volatile boolean initialized;

    private MmkvManager() {
    }

    public static MmkvManager getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (!initialized) {
            MMKV.initialize(AppContext2.getContext());
            initialized = true;
        }
    }

    /** The store with this name (the default store for an empty name). */
    public MMKV getMmkv(String name) {
        init();
        String key = name == null ? "" : name;
        MMKV kv = stores.get(key);
        if (kv == null) {
            kv = key.isEmpty() ? MMKV.defaultMMKV() : MMKV.mmkvWithID(key);
            stores.put(key, kv);
        }
        return kv;
    }
}
