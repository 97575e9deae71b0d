package com.sigmob.windad;

import java.util.Map;

/**
 * Stand-in for the Sigmob SDK ad request (the SDK is not served by the registry): placement, user and options.
 */
public class WindAdRequest {
    private final String placementId;
    private final String userId;
    private final Map<String, Object> options;

    public WindAdRequest(String placementId, String userId, Map<String, Object> options) {
        this.placementId = placementId;
        this.userId = userId;
        this.options = options;
    }

    public String getPlacementId() {
        return placementId;
    }

    public String getUserId() {
        return userId;
    }
}
