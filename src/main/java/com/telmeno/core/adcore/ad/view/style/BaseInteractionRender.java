/*
 * Renders interstitial-style native ads with a countdown label and an advanced banner. The
 * constructor wraps the countdown TextView in a text countdown renderer, and renderCountdownTime
 * later forwards second counts to it. initBannerRender builds an AdvancedBannerRender on the
 * banner container and applies a subclass image style only when that style is nonzero. Each method
 * times its work and prints only past a fixed threshold.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import unnamed.BaseNativeAd;
import unnamed.CountdownRenderer;
import unnamed.TextCountdownRenderer;

public abstract class BaseInteractionRender extends BaseNativeAdRender implements IInteractionAdRender{
    /**
     * Stays null when the layout gives no countdown TextView, and then countdown updates do
     * nothing.
     */
    private CountdownRenderer mCountdownRender;

    public BaseInteractionRender(Context context, ViewGroup adContainer) {
        super(context,adContainer);
        // This runs from the constructor, so a subclass override of initCountdownRender or
        // getCountdownTV runs before that subclass's own fields are set.
        initCountdownRender();
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        AdvancedBannerRender  bannerRender = new AdvancedBannerRender(getBannerContainer());
        int imageStyle = getImageStyle();
        // A style of 0, the default from getImageStyle, leaves the banner render's own style
        // alone. A nonzero value such as 2 is passed through.
        if (imageStyle != 0) {
            bannerRender.setImageStyle(imageStyle);
        }
        // The built render goes to the base class, which owns it from here on.
        setBannerRender(bannerRender);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        super.setNativeDate(ad);
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        TextView mCountdownTV = getCountdownTV();
        if (mCountdownTV != null) {
            // A missing TextView installs no renderer and leaves mCountdownRender null.
            CountdownRenderer render = new TextCountdownRenderer(mCountdownTV);
            setCountdownTimeRender(render);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
    /**
     * Package-private, so same-package code can swap in another renderer. The old one is simply
     * replaced.
     */
    void setCountdownTimeRender(CountdownRenderer countdownRender){
        long startTime = System.currentTimeMillis();
        mCountdownRender = countdownRender;
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * 渲染倒计时时间，时间单位为秒
     * @param second  需要渲染的秒数
     */
    @Override
    public void renderCountdownTime(int second) {
        long startTime = System.currentTimeMillis();
        if (mCountdownRender != null) {
            // The count is passed unchanged, so a value of 5 renders as 5 seconds.
            mCountdownRender.render(second);
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void setEnableDownloadGuide(boolean enable) {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * for sub class override
     */
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returning 0 makes initBannerRender skip setImageStyle.
        return 0;
    }
}
