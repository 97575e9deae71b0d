/*
 * Supplies one interstitial ad layout to BaseInteractionRender by naming its layout resource and
 * handing back the widgets to fill. The superclass constructor runs first, so mAdContainer is
 * already usable when this constructor caches the bottom button and starts a pulsing scale
 * animation on it. Most getters look the view up by id in mAdContainer on every call. That same
 * cached button is both the button text view and the click view. There is no banner image view,
 * and the image style code is fixed at 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

public class InteractionStyle8 extends BaseInteractionRender {

    /**
     * Looked up once in the constructor so that the animated view and the view returned by
     * getBtnTV and getClickView are always the same instance.
     */
    private final TextView mBtn;

    /**
     * Requires the layout to contain R.id.bottom_btn: if findViewById finds nothing, mBtn is null
     * and the setAnimation call below throws a NullPointerException while the render is being
     * built.
     */
    public InteractionStyle8(Context context, ViewGroup parent) {
        super(context, parent);
        mBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // Scales from 90% to 105% in both axes around the view's own centre (pivot 0.5, 0.5
        // relative to self). With REVERSE and INFINITE repeat and a 200 ms duration, the button
        // grows for 200 ms and shrinks for 200 ms, so one full pulse takes 400 ms and it never
        // stops on its own.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        // setAnimation only attaches the animation to the view. start() then marks it to begin,
        // and it plays when the view is next drawn.
        mBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        // Not cached, so each call searches the view tree again. It yields null if the layout has
        // no view with this id.
        TextView textView = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Routed through getBtnTV, so a subclass or edit that changes getBtnTV also changes the
        // click target; here both resolve to mBtn.
        TextView btnTV = getBtnTV();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return btnTV;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        // This layout has no separate banner image view, so callers always get null here.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // The layout resource whose ids the getters in this class look up; a layout without those
        // ids makes the lookups return null.
        int layoutId = R.layout.ssdk_interction_style_8;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        // The group that receives banner content for this style; like the other lookups it is null
        // if the id is missing.
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        // Fixed style code, identical to the value InteractionStyle9 returns.
        return 1;
    }
}
