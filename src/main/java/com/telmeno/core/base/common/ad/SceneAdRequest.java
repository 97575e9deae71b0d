package com.telmeno.core.base.common.ad;

/**
 * A request for a scene's ad: the ad position id, and the scene it is shown in.
 */
public class SceneAdRequest {
    private final String adId;
    private String sceneId;
    private String subSceneId;

    public SceneAdRequest(String adId) {
        this.adId = adId;
    }

    public String getAdId() {
        return adId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSubSceneId() {
        return subSceneId;
    }
}
