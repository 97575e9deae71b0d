package com.sigmob.windad.natives;

import com.sigmob.windad.WindAdError;

/**
 * Stand-in for the Sigmob SDK native-ad event listener (the SDK is not served by the registry): the callbacks the
 * app overrides.
 */
public interface NativeADEventListener {
    void onAdExposed();

    void onAdClicked();

    void onAdDetailShow();

    void onAdDetailDismiss();

    void onAdError(WindAdError error);
}
