/*
 * Builds a feed ad style on the ssdk_native_ad_style_26 layout that shows only a banner area, with
 * the container itself as the click view. Of the lookups, only getBannerContainer searches
 * mAdContainer by id; title, tag image, button text, description, banner image and close button
 * all return null. initBannerRender builds an AdvancedBannerRender over that banner container with
 * the same pixel corner size as style 25. news_single_img must therefore be in mAdContainer when
 * initBannerRender runs.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle26 extends BaseFeedRender{
    /**
     * Passes the context and container to BaseFeedRender and keeps no fields of its own.
     */
    public NativeAdStyle26(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }


    /**
     * Returns null; no title view in this style.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }


    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null; unlike style 25, this style has no description from news_title.
     */
    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public android.view.View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // The local copy shadows the field, and the container, not a child, is returned as the
        // click view.
        ViewGroup mAdContainer = this.mAdContainer;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdContainer;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // The ad_style_15_corner dimension becomes pixels through getDimensionPixelSize, which
        // rounds and keeps any nonzero value at least 1; for example, 6dp at density 3.0 gives 18.
        // The banner container lookup happens here, so an absent news_single_img passes null.
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Only the resource id is returned; nothing is inflated here.
        int layout = R.layout.ssdk_native_ad_style_26;
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // This is the one id lookup in this style. If news_single_img is absent, the result is
        // null, and if that id sits on a non-ViewGroup, the assignment throws ClassCastException.
        ViewGroup group = mAdContainer.findViewById(R.id.news_single_img);
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * Returns null; this style offers no close button, unlike styles 23 and 25.
     */
    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        long l = System.currentTimeMillis() - currentTimeMillis;
        if (l > 1695351122177L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
