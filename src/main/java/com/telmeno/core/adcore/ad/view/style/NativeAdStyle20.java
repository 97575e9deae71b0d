/*
 * Fits a native feed ad into ssdk_native_ad_style_20, a picture style that fills only the icon,
 * close button and banner group. It returns null for the title, tag, button, description and
 * banner ImageView. The whole ad container serves as the click target. The banner group
 * news_single_img is wrapped in an AdvancedBannerRender given a corner size read from resources.
 * Each lookup searches mAdContainer by id, so views are found only after the layout sits in that
 * container.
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

/**
 * 带图
 */
public class NativeAdStyle20 extends BaseFeedRender {


    public NativeAdStyle20(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Unlike the plain render, this one passes a corner size. getDimensionPixelSize converts
     * ad_style_15_corner to whole pixels; for example, a 4dp value on a density-2.0 screen becomes
     * 8. Both the container lookup and the size are read when this method runs.
     */
    @Override
    protected void initBannerRender() {
        long dStart = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),getContext().getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long dStart = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_20;
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * The icon is found under iv_ad_icon, not the ad_icon id used by NativeAdStyle2. This lookup
     * therefore matches only a layout that defines iv_ad_icon.
     */
    @Override
    public ImageView getIconIV() {
        long dStart = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The title, tag, button and description slots all return null, so this style binds none of
     * those views.
     */
    @Override
    public TextView getAdTitleTV() {
        long dStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long dStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getBtnTV() {
        long dStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public TextView getDesTV() {
        long dStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns the container itself rather than a child, so the whole ad, not one button, is the
     * click view.
     */
    @Override
    public View getClickView() {
        long dStart = System.currentTimeMillis();
        ViewGroup clickView = mAdContainer;
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * There is no banner ImageView; the picture area is the news_single_img group given to the
     * render instead.
     */
    @Override
    public ImageView getBannerIV() {
        long dStart = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long dStart = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The close button is found under close_btn, and is null if the layout lacks that id.
     */
    @Override
    public View getCloseBtn() {
        long dStart = System.currentTimeMillis();
        View view = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }


}
