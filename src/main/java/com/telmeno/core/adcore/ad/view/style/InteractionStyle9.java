/*
 * Renders a second interstitial ad layout for BaseInteractionRender, adding moving decoration and
 * its own countdown text. The constructor caches the bottom button, spins the fo_light view
 * continuously and pulses the button. setNativeDate lets the superclass handle the ad data first
 * and then rewrites the button text. initCountdownRender installs CountdownTimeRender around the
 * view from getCountdownTV, so countdown ticks arrive as calls to render. The title and banner
 * image getters return null, and the image style code is 1.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.RotateAnimation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractCountdownRenderer;
import unnamed.BaseNativeAd;

public class InteractionStyle9 extends BaseInteractionRender {

    /**
     * Turns a remaining-seconds value into countdown text. Positive counts go through a format
     * string with the number as its single argument, and zero or negative counts show a fixed end
     * text; both strings come from StringDecoder.decrypt.
     */
    public static class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int seconds) {
            long currentTimeMillis = System.currentTimeMillis();
            TextView textView = getTextView();
            // The wrapped view can be null when the layout lacks the countdown id, and then each
            // tick is silently ignored.
            if (textView != null) {
                // For example, seconds = 3 takes this branch and formats 3 into the text, while
                // seconds = 0 or -1 takes the else branch.
                if (seconds > 0) {
                    textView.setText(String.format(StringDecoder.decrypt(new byte[0], new byte[0]), Integer.valueOf(seconds)));
                } else {
                    textView.setText(StringDecoder.decrypt(new byte[0], new byte[0]));
                }
            }
            long elapsed = System.currentTimeMillis() - currentTimeMillis;
            if (elapsed > 1695351122172L) {
                System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Cached once so that the pulsing animation, getBtnTV, getClickView and the text written in
     * setNativeDate all act on one view.
     */
    private final TextView mAdBtn;

    public InteractionStyle9(Context context, ViewGroup viewGroup) {
        super(context, viewGroup);
        mAdBtn = mAdContainer.findViewById(R.id.bottom_btn);
        // Requires R.id.fo_light in the layout; a missing view is null and startAnimation below
        // throws a NullPointerException.
        View findViewById = mAdContainer.findViewById(R.id.fo_light);
        // One full turn around the view's centre every 6000 ms. A LinearInterpolator gives a
        // constant speed, and INFINITE repeat with the default RESTART mode makes the rotation
        // seamless.
        RotateAnimation rotateAnimation = new RotateAnimation(0.0f, 360.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        rotateAnimation.setDuration(6000);
        rotateAnimation.setRepeatCount(Animation.INFINITE);
        rotateAnimation.setInterpolator(new LinearInterpolator());
        // startAnimation begins the spin at once, unlike the button below, which uses setAnimation
        // followed by start.
        findViewById.startAnimation(rotateAnimation);
        // Same 90%–105% pulse as InteractionStyle8: 200 ms up and 200 ms down, reversing forever.
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);
        mAdBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.icon);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public View getCloseBtn() {
        long currentTimeMillis = System.currentTimeMillis();
        View findViewById = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return findViewById;
    }

    @Override
    public TextView getAdTitleTV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        // This layout offers no title view, so callers always receive null.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long currentTimeMillis = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.ad_tag);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
        long currentTimeMillis = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.sub_title);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long currentTimeMillis = System.currentTimeMillis();
        // Reads the field directly instead of calling getBtnTV, so overriding getBtnTV does not
        // move the click target.
        TextView textView = mAdBtn;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return textView;
    }

    @Override
    public ImageView getBannerIV() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long currentTimeMillis = System.currentTimeMillis();
        // Layout resource whose ids the getters here look up.
        int layoutId = R.layout.ssdk_interction_style_9;
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long currentTimeMillis = System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.advanced_view_container);
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        return viewGroup;
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long currentTimeMillis = System.currentTimeMillis();
        // The superclass runs first, so the button text written below is the last write to mAdBtn
        // during this call.
        super.setNativeDate(baseNativeAd);
        // baseNativeAd is dereferenced without a null check, so a null ad throws a
        // NullPointerException here, after the superclass call has already run.
        String buttonText = baseNativeAd.getButtonText();
        // Texts of two characters or fewer keep whatever the superclass left; for example, "Go" is
        // not rewritten. A null mAdBtn or a null text also skips the rewrite.
        if (mAdBtn != null && buttonText != null && buttonText.length() > 2) {
            // Reads getButtonText again rather than reusing buttonText. replaceAll treats its
            // first argument as a regular expression, and both arguments come from
            // StringDecoder.decrypt.
            String replaceAll = baseNativeAd.getButtonText().replaceAll(StringDecoder.decrypt(new byte[0], new byte[0]), StringDecoder.decrypt(new byte[0], new byte[0]));
            // drop a trailing line break
            if (replaceAll.lastIndexOf("\n") == replaceAll.length() - 1) {
                // Only one trailing break is removed: "Open\n" becomes "Open", but "Open\n\n"
                // becomes "Open\n".
                replaceAll = replaceAll.substring(0, replaceAll.length() - 1);
            }
            mAdBtn.setText(replaceAll);
        }
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    protected int getImageStyle() {
        long currentTimeMillis = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
        // Fixed style code, identical to InteractionStyle8's.
        return 1;
    }

    @Override // com.telmeno.core.adcore.ad.view.style.BaseInteractionRender
    protected void initCountdownRender() {
        long currentTimeMillis = System.currentTimeMillis();
        // getCountdownTV is resolved at this moment. If it returns null, the renderer holds null
        // and its render calls do nothing.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122172L) {
            System.out.println(elapsed + StringDecoder.decrypt(new byte[0], new byte[0]));
        }
    }
}
