/*
 * Each render clears the container and applies the corner clip. It then either moves a video ad's
 * own view in at full size, or adds an ImageView and loads the first image URL asynchronously,
 * handing the bitmap to tryAndShow once loading completes. The image style is read when render
 * runs, so setImageStyle must come before render to affect that ad.
 */
package com.telmeno.core.adcore.ad.view.banner_render;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ImageLoaderHelper;

/**
 * Fills the style's banner container: the ad's own view for a video ad, else its first image, with
 * rounded corners (one radius, or top-left/top-right/bottom-right/bottom-left) and an image style
 * (0: fit the width, 1: crop to fill the container).
 */
public class AdvancedBannerRender extends BaseBannerRender {

    private final ViewGroup container;
    private final float[] radii;
    private int imageStyle;

    public AdvancedBannerRender(ViewGroup container) {
        // All radii are 0, so clipCorners returns at once and the container keeps square corners.
        this(container, 0, 0, 0, 0);
    }

    public AdvancedBannerRender(ViewGroup container, boolean cropImage) {
        this(container);
        // Only true selects style 1 (crop); false keeps style 0.
        imageStyle = cropImage ? 1 : 0;
    }

    public AdvancedBannerRender(ViewGroup container, int cornerRadius) {
        this(container, cornerRadius, cornerRadius, cornerRadius, cornerRadius);
    }

    public AdvancedBannerRender(ViewGroup container, int topLeft, int topRight, int bottomRight, int bottomLeft) {
        this.container = container;
        this.radii = new float[]{topLeft, topRight, bottomRight, bottomLeft};
    }

    public void setImageStyle(int imageStyle) {
        this.imageStyle = imageStyle;
    }

    @Override
    public void render(BaseNativeAd<?> nativeAd) {
        if (container == null || nativeAd == null) {
            return;
        }
        // Removing earlier views first makes a second render replace the first ad instead of
        // stacking beside it.
        container.removeAllViews();
        clipCorners(container);
        View adView = nativeAd.isVideoAd() ? nativeAd.getAdView() : null;
        if (adView != null) {
            // A view can have only one parent, and addView throws while it still has one, so the
            // ad's view is detached from wherever it was first.
            if (adView.getParent() instanceof ViewGroup) {
                ((ViewGroup) adView.getParent()).removeView(adView);
            }
            container.addView(adView, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            return;
        }
        List<String> images = nativeAd.getImageUrls();
        // With no image URLs the container is left empty after removeAllViews.
        if (images == null || images.isEmpty()) {
            return;
        }
        final ImageView bannerIV = new ImageView(container.getContext());
        bannerIV.setScaleType(imageStyle == 1 ? ImageView.ScaleType.CENTER_CROP : ImageView.ScaleType.FIT_CENTER);
        // For style 0, adjustViewBounds with a WRAP_CONTENT height lets the image's aspect ratio
        // set the height; style 1 fills both dimensions and crops.
        bannerIV.setAdjustViewBounds(imageStyle != 1);
        container.addView(bannerIV, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                imageStyle == 1 ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT));
        ImageLoader.getInstance().loadImage(images.get(0), ImageLoaderHelper.getDefaultDisplayOptions(), new SimpleImageLoadingListener() {
            @Override
            public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
                if (loadedImage != null) {
                    tryAndShow(loadedImage, bannerIV);
                }
            }
        });
    }

    /** Shows the loaded banner image; styles override it to add to the image (e.g. a blurred background). */
    protected void tryAndShow(Bitmap bitmap, ImageView bannerIV) {
        bannerIV.setImageBitmap(bitmap);
    }

    private void clipCorners(ViewGroup view) {
        // One radius, the largest of the four, is used for every rounded corner: radii 8, 16, 4, 0
        // round each corner by 16.
        final float radius = Math.max(Math.max(radii[0], radii[1]), Math.max(radii[2], radii[3]));
        if (radius <= 0) {
            return;
        }
        // When both bottom radii are 0, the outline is made taller than the view by the radius, so
        // its lower rounded corners fall below the view and only the top two show rounded. Radii
        // 12, 12, 0, 0 give an outline of the view's height plus 12.
        final boolean topOnly = radii[2] == 0 && radii[3] == 0;
        view.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View v, Outline outline) {
                int extra = topOnly ? (int) radius : 0;
                outline.setRoundRect(0, 0, v.getWidth(), v.getHeight() + extra, radius);
            }
        });
        view.setClipToOutline(true);
    }
}
