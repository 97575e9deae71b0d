/*
 * Builds an INativeAdRender from a numeric render style, a context, an ad container and a native
 * ad.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;

import unnamed.BaseNativeAd;

public interface INativeAdRenderFactory {
   INativeAdRender getNativeAdRender(int renderStyle, Context context, ViewGroup adContainer, BaseNativeAd<?> nativeAd);
}
