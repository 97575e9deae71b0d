package com.bytedance.sdk.openadsdk;

/**
 * Stand-in for the CSJ SDK dislike dialog (the SDK is not served by the registry): its callback.
 */
public interface TTAdDislike {
    /** Events of the dislike dialog. */
    interface DislikeInteractionCallback {
        void onShow();

        void onSelected(int position, String value, boolean enforce);

        void onCancel();
    }
}
