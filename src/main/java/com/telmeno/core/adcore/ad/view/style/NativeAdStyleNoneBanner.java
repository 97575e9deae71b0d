/*
 * Binds the BaseFeedRender slots to a layout with no banner area. Icon, title, ad tag, button,
 * description and close button are looked up by id in mAdContainer on each call. initBannerRender
 * sets no banner render, getBannerIV returns null, and getBannerContainer returns the root
 * container itself. The button doubles as the click view through getClickView, and setNativeDate
 * only forwards to the base class.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;

public class NativeAdStyleNoneBanner extends BaseFeedRender {
    public NativeAdStyleNoneBanner(Context mContext, ViewGroup adCreateRootView) {
        super(mContext, adCreateRootView);
    }

    @Override
    protected void initBannerRender() {
        // setBannerRender is never called here, unlike the other styles, so this style leaves the
        // banner render unset.
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Layout for this style; ids icon, title, ad_tag, btn, sub_title and close_btn must exist
        // in it, or their getters return null.
        int adContainerLayout = R.layout.ssdk_native_ad_style_no_banner;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerLayout;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        // Icon image by id icon; the cast throws if the view is not an ImageView.
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.icon);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        // Title text view by id title.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // Ad tag image by id ad_tag.
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Button text by id btn, also returned by getClickView.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // Description slot is filled by the sub_title view.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.sub_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Delegates to getBtnTV, so only the btn view takes clicks; changing that id moves both
        // slots.
        TextView btnTV = getBtnTV();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No banner image in this layout; always null.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Returns the root container rather than a child, since the layout has no separate banner
        // area; no banner render is built on it because initBannerRender does nothing.
        ViewGroup viewGroup = mAdContainer;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // Close button by id close_btn.
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long startTime = System.currentTimeMillis();
        // Passes the ad data to the base class unchanged; this style adds no binding of its own.
        super.setNativeDate(nativeAd);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122181L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
