/*
 * Binds a native feed ad layout to the view slots that these BaseFeedRender overrides expose. Each
 * present slot is looked up by id inside the inherited mAdContainer. The icon, description and
 * banner image slots return null. The click target is the same view as the button text, and the
 * banner area goes to an AdvancedBannerRender built over the advanced view container.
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

public class DemoNativeAdStyle extends BaseFeedRender{


    public DemoNativeAdStyle(Context context, ViewGroup adContainer) {
        super(context, adContainer);
        throw new IllegalStateException(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * This style has no icon view, so this returns null without a lookup and any code using the
     * result must handle null.
     */
    @Override
    public ImageView getIconIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   null;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The title view is looked up by id on every call with no caching; the result is null if the
     * container holds no view with that id.
     */
    @Override
    public TextView getAdTitleTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * This style has no description view, so this returns null; callers must not assume a TextView
     * is present.
     */
    @Override
    public TextView getDesTV() {
        long stime = System.currentTimeMillis();
      TextView ret =   null;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The button text view is looked up afresh on each call; getClickView reuses this method, so
     * both slots resolve to the same view.
     */
    @Override
    public TextView getBtnTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.default_btn);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Delegates to getBtnTV, so the click target and the button text are one view; changing the
     * button id also moves the click target.
     */
    @Override
    public View getClickView() {
        long stime = System.currentTimeMillis();
        View ret =   getBtnTV();
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The ad tag image is found by id in the container on each call, like the other non-null
     * slots.
     */
    @Override
    public ImageView getAdTagIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   mAdContainer.findViewById(R.id.ad_tag);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns the layout resource for this style as a constant, with no lookup or state involved.
     */
    @Override
    public int getAdContainerLayout() {
        long stime = System.currentTimeMillis();
        int ret =   R.layout.ssdk_native_ad_style_2;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Builds the banner render over whatever getBannerContainer returns; if that lookup finds
     * nothing, AdvancedBannerRender receives a null container.
     */
    @Override
    protected void initBannerRender() {
        long stime = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The banner area is the group with id advanced_view_container; initBannerRender passes this
     * same lookup to AdvancedBannerRender.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long stime = System.currentTimeMillis();
        ViewGroup ret =   mAdContainer.findViewById(R.id.advanced_view_container);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns null; the banner area of this style is the container handed to AdvancedBannerRender
     * in initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   null;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The close button is returned as a plain View, so any view type under the close_btn id
     * satisfies this slot.
     */
    @Override
    public View getCloseBtn() {
        long stime = System.currentTimeMillis();
        View ret =   mAdContainer.findViewById(R.id.close_btn);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122166L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }
}
