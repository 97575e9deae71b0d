/*
 * Builds an interaction-ad style with an animated light background, a pulsing action button and an
 * HTML countdown. The constructor starts both animations once and caches the action button, which
 * then serves as both the button text view and the click target. This layout has no title or
 * banner image, so those getters return null. setNativeDate rewrites the button text after the
 * base data is applied, and the nested CountdownTimeRender shows the remaining time and hides
 * itself once the count goes negative.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.Html;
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
import unnamed.ViewVisibilityUtils;

public class InteractionStyle5 extends BaseInteractionRender {
    /**
     * Set only in innerinit and never looked up again. It is null if the layout has no ad_btn, and
     * in that case getBtnTV and getClickView both return null.
     */
    private TextView mAdBtn;

    public InteractionStyle5(Context context,
                             ViewGroup adContainer) {
        super(context, adContainer);
        // Runs after super because it reads mAdContainer. Any getter call that reaches mAdBtn
        // before this line sees null.
        innerinit();
    }

    private void innerinit() {
        View mLightBg = mAdContainer.findViewById(R.id.light_bg);
        if (mLightBg != null) {
            // Pivot values of 0.5 RELATIVE_TO_SELF turn the view about its own center.
            RotateAnimation rotateAnimation = new RotateAnimation(0, 360,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f,
                    RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            rotateAnimation.setDuration(3000);
            // A repeat count of -1 is Animation.INFINITE, so the background keeps spinning, one
            // full turn every 3000 ms at a constant rate.
            rotateAnimation.setRepeatCount(-1);
            rotateAnimation.setInterpolator(new LinearInterpolator());
            mLightBg.startAnimation(rotateAnimation);
        }
        mAdBtn = mAdContainer.findViewById(R.id.ad_btn);
        if (mAdBtn != null) {
            // Scales from 70% to 105% about the center. With REVERSE and a 200 ms duration, one
            // grow-then-shrink pulse takes 400 ms and repeats forever.
            ScaleAnimation animation = new ScaleAnimation(0.7f, 1.05f, 0.7f, 1.05f
                    , RotateAnimation.RELATIVE_TO_SELF, 0.5f
                    , RotateAnimation.RELATIVE_TO_SELF, 0.5f);
            animation.setRepeatMode(Animation.REVERSE);
            animation.setRepeatCount(-1);
            animation.setInterpolator(new AccelerateDecelerateInterpolator());
            animation.setDuration(200);
            // setAnimation only attaches the animation. start() then marks it to begin on the next
            // drawn frame.
            mAdBtn.setAnimation(animation);
            animation.start();
        }
    }

    @Override
    protected void initCountdownRender() {
        long startTime = System.currentTimeMillis();
        // Replaces the base countdown renderer with the nested HTML renderer bound to
        // countdown_tv.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * 获取倒计时的TextView
     *
     * @return
     */
    @Override
    public TextView getCountdownTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.countdown_tv);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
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
        View imageView = mAdContainer.findViewById(R.id.close_btn);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    /**
     * 获取广告标题的TextView
     *
     * @return
     */
    @Override
    public TextView getAdTitleTV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout has no title view.
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        long startTime = System.currentTimeMillis();
        ImageView imageView = mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
        long startTime = System.currentTimeMillis();
        // Returns the field cached by innerinit instead of searching the container.
        TextView mAdBtn = this.mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdBtn;
    }

    @Override
    public TextView getDesTV() {
        long startTime = System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.ad_des);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return textView;
    }

    @Override
    public View getClickView() {
        long startTime = System.currentTimeMillis();
        TextView mAdBtn = this.mAdBtn;
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mAdBtn;
    }

    @Override
    public ImageView getBannerIV() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Null because this layout shows no banner image. Banner content, if any, goes through
        // getBannerContainer.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        long startTime = System.currentTimeMillis();
        int ssdk_interction_style_5 = R.layout.ssdk_interction_style_5;
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ssdk_interction_style_5;
    }

    @Override
    public ViewGroup getBannerContainer() {
        long startTime = System.currentTimeMillis();
        ViewGroup viewGroup = mAdContainer.findViewById(R.id.banner_container);
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    protected int getImageStyle() {
        long startTime = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return 1;
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> baseNativeAd) {
        long startTime = System.currentTimeMillis();
        // The base method runs first, so the text set below overrides any button text it wrote.
        super.setNativeDate(baseNativeAd);
        // baseNativeAd must be non-null here, since getButtonText is called on it directly.
        String text = baseNativeAd.getButtonText();
        // Button texts of two characters or fewer, or a null text, are left as the base method set
        // them.
        if (mAdBtn != null && text != null && text.length() > 2) {
            // The text is read from the ad again, and the pattern and replacement both come from
            // StringDecoder, so the result depends on those decoded values.
            text = baseNativeAd.getButtonText().replaceAll(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            // Removes a single trailing newline. For example, "Open now\n" has length 9 and its
            // newline at index 8, which is length - 1, so it becomes "Open now". Earlier newlines
            // stay.
            if (text.lastIndexOf("\n") == text.length() - 1) {
                text = text.substring(0, text.length() - 1);
            }
            mAdBtn.setText(text);
        }
        long elapsed = System.currentTimeMillis() - startTime;
        if ((elapsed) > 1695351122171L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Formats the remaining time as HTML into the countdown view and hides the view for negative
     * values.
     */
    public static class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int remain) {
            long startTime = System.currentTimeMillis();
            TextView textView = getTextView();
            if (textView != null) {
                // remain fills a format string taken from StringDecoder, and the result is parsed
                // as HTML, so markup in that format is rendered rather than shown as text.
                textView.setText(Html.fromHtml(String.format(StringDecoder.decode(new byte[]{},
                        new byte[]{}), remain)));
            }
            // The text is still set before hiding. For example, remain 3 shows and stays visible,
            // while remain -1 is set and then hidden.
            if (remain < 0) {
                ViewVisibilityUtils.hide(textView);
            }
            long elapsed = System.currentTimeMillis() - startTime;
            if ((elapsed) > 1695351122170L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }


}
