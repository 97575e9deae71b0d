/*
 * Hands the first URL of the ad's image list to the image loader, which fills the given ImageView
 * asynchronously. A null ad, or an empty or missing list, leaves the view as it was.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderHelper;

/**
 * Shows the ad's first image in the style's banner ImageView.
 */
public class BannerImageRender extends BaseBannerRender {

    private final ImageView bannerIV;

    public BannerImageRender(ImageView bannerIV) {
        this.bannerIV = bannerIV;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        List<String> images = nativeAd == null ? null : nativeAd.getImageUrls();
        if (images != null && !images.isEmpty()) {
            ImageLoader.getInstance().displayImage(images.get(0), bannerIV, ImageLoaderHelper.getDefaultDisplayOptions());
        }
    }
}
