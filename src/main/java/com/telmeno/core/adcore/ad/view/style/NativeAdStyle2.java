/*
 * Binds a native feed ad to the layout ssdk_native_ad_style_2 by supplying BaseFeedRender with
 * each slot view it asks for. getAdContainerLayout names the layout, and every lookup searches
 * mAdContainer by resource id, so a lookup finds a view only once that layout sits inside the
 * container. The button view doubles as the click target. The banner area is the
 * advanced_view_container group, which initBannerRender wraps in an AdvancedBannerRender, and no
 * direct banner ImageView is given. Alone among these styles it also supplies a shake group and a
 * discount label.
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

public class NativeAdStyle2 extends BaseFeedRender {

    public NativeAdStyle2(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * The title label comes from sceneadsdk_default_ad_title. findViewById yields null when the id
     * is absent from the container, and the cast throws ClassCastException if the view found there
     * is not a TextView.
     */
    @Override
    public TextView getAdTitleTV() {
        long dStart = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The ad tag is an ImageView under ad_tag, cast the same way, so a non-image view under that
     * id fails at the cast.
     */
    @Override
    public ImageView getAdTagIV() {
        long dStart = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getBtnTV() {
        long dStart = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public TextView getDesTV() {
        long dStart = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.ad_subtitle);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * The click target is whatever getBtnTV returns, so clicks attach only to the default_btn
     * view. If that lookup gives null, so does this method.
     */
    @Override
    public View getClickView() {
        long dStart = System.currentTimeMillis();
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return btnTV;
    }

    @Override
    public ImageView getIconIV() {
        long dStart = System.currentTimeMillis();
        ImageView view = (ImageView) mAdContainer.findViewById(R.id.ad_icon);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    /**
     * Returns null, so this style offers no single banner ImageView. The picture area is instead
     * the group from getBannerContainer that initBannerRender wraps.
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


    /**
     * This is the layout resource the container is built from. The ids looked up in the other
     * methods must exist in it for those lookups to return views.
     */
    @Override
    public int getAdContainerLayout() {
        long dStart = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_2;
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return layout;
    }

    /**
     * This is the group that initBannerRender hands to AdvancedBannerRender. A null here is passed
     * to that constructor unchanged.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long dStart = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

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

    /**
     * Builds the render from getBannerContainer at call time. It must therefore run after the
     * layout is in mAdContainer, or the render receives null.
     */
    @Override
    protected void initBannerRender() {
        long dStart = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The shake group is found under fl_shake_group, and is null if the layout lacks it.
     */
    @Override
    public ViewGroup getShakeContainer() {
        long dStart = System.currentTimeMillis();
        ViewGroup group = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return group;
    }

    /**
     * The discount label sits under discount_tag. This method is protected, unlike the public slot
     * lookups.
     */
    @Override
    protected TextView getAdDiscountTV() {
        long dStart = System.currentTimeMillis();
        TextView view = (TextView) mAdContainer.findViewById(R.id.discount_tag);
        long elapsed = System.currentTimeMillis() - dStart;
        if (elapsed > 1695351122176L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }
}
