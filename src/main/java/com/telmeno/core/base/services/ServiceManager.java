package com.telmeno.core.base.services;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Finds the module services (user, scene-ad, SDK config, support) by their interface; the module that
 * implements one registers it at start.
 */
public final class ServiceManager {
    private static final Map<Class<?>, Object> SERVICES = new ConcurrentHashMap<>();

    private ServiceManager() {
    }

    public static <T> void register(Class<T> serviceClass, T service) {
        SERVICES.put(serviceClass, service);
    }

    /** The registered implementation, or null when none is. */
    public static <T> T getService(Class<T> serviceClass) {
        return serviceClass.cast(SERVICES.get(serviceClass));
    }
}
