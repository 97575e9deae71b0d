package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK constants the app names (the SDK is not served by the registry).
 */
public final class TTAdConstant {
    public static final int VERTICAL = 1;
    public static final int HORIZONTAL = 2;

    private TTAdConstant() {
    }

    /** Scenes a full-screen ad is shown in. */
    public enum RitScenes {
        GAME_GIFT_BONUS
    }
}
