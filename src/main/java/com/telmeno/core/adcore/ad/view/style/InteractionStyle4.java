/*
 * Supplies the views and layout for one interaction-ad style by looking up fixed view ids inside
 * mAdContainer. Each getter searches the container again on every call and caches nothing, so it
 * returns null whenever the inflated layout lacks that id. The button text view and the click
 * target are the same view (id btn). setNativeDate lets the base renderer fill in the ad data
 * first, then draws the banner picture into banner_2 when that view exists.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.BannerImageRender;

import unnamed.BaseNativeAd;

/**
 * Only the lookup ids, the layout resource, the banner step in setNativeDate and the image style
 * value differ from the base renderer.
 */
public class InteractionStyle4 extends BaseInteractionRender {
    public InteractionStyle4(Context context,
                             ViewGroup adContainer) {
        super(context, adContainer);
    }

    /**
     * 获取倒计时的TextView
     *
     * @return
     */
    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        // Id native_interction_countdown_text is specific to this layout; styles 5 and 7 use
        // countdown_tv instead.
        TextView textView = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    /**
     * 获取关闭按钮
     *
     * @return
     */
    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        // Returned as a plain View so the layout may use any view type for the close control.
        View imageView = mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // banner_container is a ViewGroup, separate from the banner_2 ImageView returned by
        // getBannerIV.
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        ImageView iconIV = mAdContainer.findViewById(R.id.little_icon);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return iconIV;
    }

    /**
     * 获取广告标题的TextView
     *
     * @return
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Same id as getClickView, so the view that shows the button text is also the view that
        // takes the ad click.
        TextView textView = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.des);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Shares id btn with getBtnTV; changing one id without the other splits the button label
        // from its click target.
        View view = mAdContainer.findViewById(R.id.btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        // setNativeDate uses this view. A null result there skips banner rendering instead of
        // failing.
        ImageView imageView = mAdContainer.findViewById(R.id.banner_2);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Layout resource for this style; every id looked up above must exist in it, or the
        // matching getter returns null.
        int ssdk_interction_style_4 = R.layout.ssdk_interction_style_4;
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_interction_style_4;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        // The base ad data is applied before the banner picture, so the banner render always runs
        // on a container the base method has already filled.
        super.setNativeDate(baseNativeAd);
        ImageView bannerIV = getBannerIV();
        if (bannerIV != null) {
            // A new BannerImageRender is built on each call and bound to the current banner view,
            // so no renderer state carries over between ads.
            BannerImageRender bannerImageRender = new BannerImageRender(bannerIV);
            bannerImageRender.render(baseNativeAd);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122170L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Constant 1, the same value styles 5 and 7 return.
        return 1;
    }
}
