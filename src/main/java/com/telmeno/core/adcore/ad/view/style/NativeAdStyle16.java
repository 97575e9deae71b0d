/*
 * Supplies the view lookups for native feed ad style 16 by overriding the hooks of BaseFeedRender.
 * getAdContainerLayout names the layout resource, and the other getters search the inherited
 * container mAdContainer by resource id, so each of them yields null when that id is absent from
 * the container's view tree. The title, button and banner image hooks return null outright.
 * initBannerRender wraps the view returned by getBannerContainer, so that view must already be
 * findable when the render is built.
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

public class NativeAdStyle16 extends BaseFeedRender {
    public NativeAdStyle16(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * No title view is offered by this style, whatever the layout holds.
     */
    @Override
    public TextView getAdTitleTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){ System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * findViewById returns null when ad_tag is absent, and the cast throws ClassCastException if
     * the view with that id is not an ImageView.
     */
    @Override
    public ImageView getAdTagIV() {
        long start = System.currentTimeMillis();
        ImageView result =(ImageView)mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }

    /**
     * Returns null, so this style exposes no button text view.
     */
    @Override
    public TextView getBtnTV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }

    /**
     * The description text view is the one with id news_title; renaming that id in the layout
     * means changing this lookup too.
     */
    @Override
    public TextView getDesTV() {
        long start = System.currentTimeMillis();
        TextView result = (TextView)mAdContainer.findViewById(R.id.news_title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }


    /**
     * The container itself rather than a child is returned, so the click view spans the whole ad
     * layout.
     */
    @Override
    public View getClickView() {
        long start = System.currentTimeMillis();
        ViewGroup result = mAdContainer;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }





    /**
     * No single banner ImageView here; the banner goes through the render built in
     * initBannerRender around getBannerContainer.
     */
    @Override
    public ImageView getBannerIV() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return null;
    }


    /**
     * The second constructor argument is the ad_style_15_corner dimension from mAdContainer's
     * resources, which getDimensionPixelSize turns into whole pixels. If getBannerContainer
     * returns null at this point, the render receives a null container.
     */
    @Override
    protected void initBannerRender() {
        long start = System.currentTimeMillis();
        setBannerRender(new AdvancedBannerRender(getBannerContainer(),
                mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner)));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }


    /**
     * The ids looked up by the other getters are expected to exist in the view tree built from
     * this layout.
     */
    @Override
    public int getAdContainerLayout() {
        long start = System.currentTimeMillis();
        int layout = R.layout.ssdk_native_ad_style_16;
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return layout;
    }

    /**
     * initBannerRender calls this method, so the news_single_img id decides which view group the
     * banner render is attached to.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long start = System.currentTimeMillis();
        ViewGroup result = (ViewGroup)mAdContainer.findViewById(R.id.news_single_img);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    /**
     * Looked up as a plain View with no cast, so any widget type carrying id iv_btn serves as the
     * close control.
     */
    @Override
    public View getCloseBtn() {
        long start = System.currentTimeMillis();
        View result = mAdContainer.findViewById(R.id.iv_btn);
        long elapsed = System.currentTimeMillis() - start;
        if(elapsed > 1695351122175L){System.out.println(elapsed + StringDecoder.decode(new byte[]{},new byte[]{}));}
        return result;
    }
}
