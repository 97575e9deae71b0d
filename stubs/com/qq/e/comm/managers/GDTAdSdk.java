package com.qq.e.comm.managers;

import java.util.Map;
import java.util.UUID;

/**
 * Stand-in for the GDT SDK manager (the SDK is not served by the registry): the buyer id a server-side bid
 * request carries, one per process.
 */
public final class GDTAdSdk {

    private static final GDTAdSdk INSTANCE = new GDTAdSdk();
    private final String buyerId = UUID.randomUUID().toString().replace("-", "");

    private GDTAdSdk() {
    }

    /** The spelling is the one the app calls. */
    public static GDTAdSdk getGDTAdManger() {
        return INSTANCE;
    }

    public String getBuyerId(Map<String, Object> extra) {
        return buyerId;
    }
}
