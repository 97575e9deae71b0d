package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK constants the app names (the SDK is not served by the registry).
 */
public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;
    /** Image modes of a self-rendered ad: one large image, a video, a vertical video. */
    public static final int IMAGE_MODE_LARGE_IMG = 3;
    public static final int IMAGE_MODE_VIDEO = 5;
    public static final int IMAGE_MODE_VIDEO_VERTICAL = 15;

    private TTAdConstant() {
    }

    /** Scenes a full-screen ad is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
