package com.syvetor.basis.componentprovider.syh;

/**
 * Callback of a {@link SyhTask}; callers override the outcomes they care about.
 */
public class SyhCallback {
    public void onSuccess() {
    }

    public void onError(String errorMsg) {
    }
}
