package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import unnamed.BaseNativeAd;

/**
 * A native ad's render: the views of its layout that the ad's data is bound to.
 */
public interface INativeAdRender {

    TextView getAdTitleTV();

    ImageView getAdTagIV();

    TextView getBtnTV();

    TextView getDesTV();

    View getClickView();

    ImageView getBannerIV();

    int getAdContainerLayout();

    void setWrapHeight(boolean wrapHeight);

    <T extends ViewGroup> T getAdContainer();

    ImageView getIconIV();

    Context getContext();

    ViewGroup getBannerContainer();

    void setEnableDownloadGuide(boolean enable);

    View getCloseBtn();

    void setDisplayMarquee(boolean displayMarquee);

    /** Binds the ad's data to the views and hands them to the ad for click registration. */
    void setNativeDate(BaseNativeAd<?> nativeAd);
}
