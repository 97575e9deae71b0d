/*
 * Binds the ssdk_native_ad_style_7 layout to the BaseFeedRender contract, using the same view ids
 * as style 5, so that layout must define iv_ad_icon, tv_ad_icon_name, iv_tag, tv_ad_btn,
 * tv_ad_title, fl_ad_img, close_btn and fl_shake_group. Each getter searches mAdContainer with
 * findViewById when called and keeps no result, returning null for any id the layout lacks.
 * initBannerRender wraps the fl_ad_img group in an AdvancedBannerRender, the banner image slot is
 * always null, and the action button also serves as the click view.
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

public class NativeAdStyle7 extends BaseFeedRender {
    /**
     * Keeps no fields; mAdContainer, searched by every getter, is inherited.
     */
    public NativeAdStyle7(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * Only the layout differs from style 5; every lookup below uses style 5's ids, so a new or
     * renamed id in this layout has to be reflected in the matching getter.
     */
    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        int layoutId = R.layout.ssdk_native_ad_style_7;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layoutId;
    }

    /**
     * Builds the render from whatever getBannerContainer finds at this moment; before the style-7
     * layout is present in mAdContainer, that is null.
     */
    @Override
    protected void initBannerRender() {
        long currentTimeMillis = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.iv_ad_icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * As in style 5, the title is read from tv_ad_icon_name, while tv_ad_title is returned by
     * getDesTV; the crossed pairing must be kept when editing either id.
     */
    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView titleView = mAdContainer.findViewById(R.id.tv_ad_icon_name);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return titleView;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView tagView = mAdContainer.findViewById(R.id.iv_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return tagView;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView btnView = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnView;
    }

    /**
     * Returns tv_ad_title as the description; see getAdTitleTV for the pairing of the two text
     * ids.
     */
    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView desView = mAdContainer.findViewById(R.id.tv_ad_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return desView;
    }

    /**
     * Always null with no lookup; the only banner target in this class is the fl_ad_img group
     * handed to AdvancedBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Reached both directly and through initBannerRender, so both paths resolve the same fl_ad_img
     * group.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup bannerContainer = mAdContainer.findViewById(R.id.fl_ad_img);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bannerContainer;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View closeBtn = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return closeBtn;
    }

    /**
     * Looks up tv_ad_btn, the id getBtnTV also uses, so the click view and the button text view
     * are the same widget and must change together.
     */
    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        View clickView = mAdContainer.findViewById(R.id.tv_ad_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return clickView;
    }

    /**
     * Resolves fl_shake_group and yields null when the layout defines no view with that id.
     */
    @Override
    public ViewGroup getShakeContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup shakeContainer = mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122180L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return shakeContainer;
    }
}
