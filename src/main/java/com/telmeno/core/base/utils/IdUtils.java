package com.telmeno.core.base.utils;

import java.util.UUID;

/**
 * New unique ids (request and session ids).
 */
public final class IdUtils {

    private IdUtils() {
    }

    public static String getId() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
