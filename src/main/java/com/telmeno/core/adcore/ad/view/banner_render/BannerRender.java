package com.telmeno.core.adcore.ad.view.banner_render;

import unnamed.BaseNativeAd;

/**
 * Renders the banner part (big image or video) of a native ad into its render's banner views.
 */
public interface BannerRender {

    void render(BaseNativeAd<?> nativeAd);
}
