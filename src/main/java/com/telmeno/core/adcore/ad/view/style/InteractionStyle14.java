/*
 * Supplies, as overrides of BaseInteractionRender, the views and the layout for interaction ad
 * style 14. Each getter resolves its view by id inside mAdContainer, so it gives non-null results
 * only once the layout named by getAdContainerLayout is inside that container. The elements this
 * style lacks (countdown text, banner image and discount text) come back as null, and the click
 * target is the action button itself. initBannerRender builds a banner renderer over the banner
 * container and hands it to the base class through setBannerRender.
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

public class InteractionStyle14 extends BaseInteractionRender {

    public InteractionStyle14(Context context, ViewGroup adContainer) {

        super(context, adContainer);

    }

    @Override
    public TextView getCountdownTV() {
        long startMi = System.currentTimeMillis();
        // This style has no countdown view, so no lookup is made and null is returned every time.
        TextView result = null;
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getCloseBtn() {
        long startMi = System.currentTimeMillis();
        View result = null;
        result = mAdContainer.findViewById(R.id.close_btn);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startMi = System.currentTimeMillis();
        ViewGroup result = null;
        // Relies on the generic return type of findViewById, so a view with this id that is not a
        // ViewGroup fails with a ClassCastException here.
        result = mAdContainer.findViewById(R.id.news_single_img);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getIconIV() {
        long startMi = System.currentTimeMillis();
        ImageView result = null;
        result = (ImageView) mAdContainer.findViewById(R.id.iv_ad_icon);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getAdTitleTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        result = (TextView) mAdContainer.findViewById(R.id.news_title);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getAdTagIV() {
        long startMi = System.currentTimeMillis();
        ImageView result = null;
        result = (ImageView) mAdContainer.findViewById(R.id.ad_tag);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getBtnTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        result = (TextView) mAdContainer.findViewById(R.id.default_btn);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public TextView getDesTV() {
        long startMi = System.currentTimeMillis();
        TextView result = null;
        result = (TextView) mAdContainer.findViewById(R.id.news_info);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public View getClickView() {
        long startMi = System.currentTimeMillis();
        View result = null;
        // Delegates to getBtnTV, so clicks bind to the same default_btn view, and changing that
        // lookup also moves the click target.
        result = getBtnTV();
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    public ImageView getBannerIV() {
        long startMi = System.currentTimeMillis();
        // This style uses no separate banner ImageView, so null is returned.
        ImageView result = null;
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    // 在此添加layout, 实现具体样式
    @Override
    public int getAdContainerLayout() {
        // Every id looked up in this class must exist in this layout, or the matching getter
        // returns null.
        long startMi = System.currentTimeMillis();
        int result = R.layout.ssdk_interction_style_14;
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

    @Override
    protected void initBannerRender() {
        long startMi = System.currentTimeMillis();
        // getDimensionPixelSize turns the ad_style_15_corner dimension into whole pixels, and that
        // one value is then passed as both the second and the third constructor argument, with 0
        // for the last two.
        int strokeWidth = mAdContainer.getResources().getDimensionPixelSize(R.dimen.ad_style_15_corner);
        // Calls getBannerContainer, so the layout must already be in mAdContainer here, or a null
        // container is given to the renderer.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer(), strokeWidth, strokeWidth, 0, 0);
        // Fixed image style 1, the same value that styles 2 and 3 return from getImageStyle.
        bannerRender.setImageStyle(1);
        // Without this call the base class gets no banner renderer for this style.
        setBannerRender(bannerRender);
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
    }

    @Override
    protected TextView getAdDiscountTV() {
        long startMi = System.currentTimeMillis();
        // This style shows no discount text, so null is returned.
        TextView result = null;
        long time = System.currentTimeMillis()-startMi;if(time > 1695351122169L){System.out.println(time+StringDecoder.decode(new byte[]{}, new byte[]{}));}
        return result;
    }

}
