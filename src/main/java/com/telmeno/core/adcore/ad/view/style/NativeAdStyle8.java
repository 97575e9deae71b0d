/*
 * Supplies BaseFeedRender with the views of one feed ad layout. getAdContainerLayout names the
 * layout, and each getter looks up its view by id inside mAdContainer on every call, returning
 * null for parts this layout lacks (icon, title, banner image). initBannerRender hands the
 * fl_ad_img area to an AdvancedBannerRender, and the action button tv_ad_btn is also the click
 * target. A marquee view is found once in the constructor, hidden at the start, and later shown or
 * hidden through setDisplayMarquee.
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

import unnamed.ViewVisibilityUtils;

public class NativeAdStyle8 extends BaseFeedRender {
    /**
     * Marquee view found in the layout at construction, or null if the layout has no
     * adMarqueeView; kept so that setDisplayMarquee does not repeat the lookup.
     */
    private final View mAdMarqueeView;

    public NativeAdStyle8(Context mContext, ViewGroup adCreateRootView) {
        super(mContext, adCreateRootView);
        // Runs right after super(...), so it relies on mAdContainer already being set by the base
        // constructor; otherwise this line would throw.
        mAdMarqueeView = mAdContainer.findViewById(R.id.adMarqueeView);
        // The null check lets the constructor succeed on a layout without a marquee, and the
        // marquee starts hidden until setDisplayMarquee(true) is called.
        if (mAdMarqueeView != null) {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
    }

    @Override
    public void setDisplayMarquee(boolean displayMarquee){
        long startTime = System.currentTimeMillis();
        // Hands the flag to the base class first, then makes the marquee view match it: true shows
        // the view and false hides it.
        super.setDisplayMarquee(displayMarquee);
        if (displayMarquee) {
            ViewVisibilityUtils.show(mAdMarqueeView);
        } else {
            ViewVisibilityUtils.hide(mAdMarqueeView);
        }
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void initBannerRender() {
        long startTime = System.currentTimeMillis();
        // The banner is drawn inside the view group that getBannerContainer finds (id fl_ad_img),
        // so that id must exist in the layout named by getAdContainerLayout.
        setBannerRender(new AdvancedBannerRender(getBannerContainer()));
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        // Layout for this style; every id looked up by the getters below must exist in it, or
        // those getters return null.
        int adContainerLayout = R.layout.ssdk_native_ad_style_8;
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adContainerLayout;
    }

    @Override
    public ImageView getIconIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // This layout has no icon view, so callers always get null here.
        return null;
    }

    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No view fills the title slot; the text view with id tv_ad_title is returned by getDesTV
        // instead, so ad text lands in the description slot.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        // The cast throws ClassCastException if iv_tag is not an ImageView in the layout; it
        // returns null if the id is absent.
        ImageView imageView = (ImageView) mAdContainer.findViewById(R.id.iv_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // The same tv_ad_btn view is also returned by getClickView, so changing this id moves the
        // click target as well.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        // The id says title, but this view is returned as the description text view.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.tv_ad_title);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        // Only the action button takes clicks in this style, not the whole container.
        View findViewById = mAdContainer.findViewById(R.id.tv_ad_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // No separate banner image view; banner content goes through the AdvancedBannerRender set
        // up on getBannerContainer.
        return null;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        // Container that initBannerRender passes to AdvancedBannerRender; returns null if
        // fl_ad_img is missing.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
        long startTime = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return findViewById;
    }

    @Override
    public ViewGroup getShakeContainer() {
        long startTime = System.currentTimeMillis();
        // Group for the shake element of this layout, found by id fl_shake_group; null if the
        // layout has no such id.
        ViewGroup viewGroup = (ViewGroup) mAdContainer.findViewById(R.id.fl_shake_group);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    protected TextView getAdDiscountTV() {
        long startTime = System.currentTimeMillis();
        // Protected, so only the base class and subclasses ask for the discount tag, found by id
        // discount_tag.
        TextView textView = (TextView) mAdContainer.findViewById(R.id.discount_tag);
        long endTime = System.currentTimeMillis();
        if (endTime - startTime > 1695351122180L) {
            System.out.println(endTime - startTime + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }
}
