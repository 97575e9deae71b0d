/*
 * Supplies another interaction ad layout to BaseInteractionRender and shares the pulsing bottom
 * button of the style above. It also replaces the countdown renderer with an inner class. That
 * class writes the remaining seconds into the countdown text while the count is positive. Once the
 * count reaches zero, it hides the countdown title row and shows a scene title image. The inner
 * class reads the outer fields llCountdownTitle and sceneTitleIv, so the constructor must have
 * found both before render is first called with zero or less.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.AbstractCountdownRenderer;
import unnamed.BaseNativeAd;

public class InteractionStyle12 extends BaseInteractionRender {

    private TextView mBottomBtn;
    /**
     * Visible during the countdown. CountdownTimeRender hides it and shows sceneTitleIv in its
     * place when the count runs out.
     */
    private LinearLayout llCountdownTitle;
    private ImageView sceneTitleIv;

    public InteractionStyle12(Context context, ViewGroup containerView) {
        super(context, containerView);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        llCountdownTitle = mAdContainer.findViewById(R.id.ll_countdown_title);
        sceneTitleIv = mAdContainer.findViewById(R.id.scene_title_iv);
        //按钮呼吸
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // Same pulse as the other style: 90% to 100% and back about the centre, 200 ms per leg,
        // repeating without end.
        scaleAnimation.setRepeatMode(Animation.REVERSE);
        scaleAnimation.setRepeatCount(Animation.INFINITE);// 不断重复
        scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimation.setDuration(200);// 设置动画持续时间
        mBottomBtn.setAnimation(scaleAnimation);
        scaleAnimation.start();
    }

    @Override
    public TextView getCountdownTV() {
        return mAdContainer.findViewById(R.id.native_interction_countdown_text);
    }

    @Override
    public ImageView getIconIV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.close_btn);
    }

    @Override
    public TextView getAdTitleTV() {
        return null;
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mBottomBtn;
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.sceneadsdk_sub_title);
    }

    @Override
    public View getClickView() {
        return mBottomBtn;
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_12;
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    protected void initCountdownRender() {
        // Overrides the base hook so this style's renderer drives the countdown view.
        // getCountdownTV runs a fresh findViewById lookup on every call, and the view it returns
        // is passed to the renderer here.
        setCountdownTimeRender(new CountdownTimeRender(getCountdownTV()));
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> mNativeAd) {
        // Base slots are filled first. A null ad leaves the previous button label in place.
        super.setNativeDate(mNativeAd);
        if (mNativeAd != null) {
            mBottomBtn.setText(mNativeAd.getButtonText());
        }
    }

    /**
     * 倒计时
     */
    private class CountdownTimeRender extends AbstractCountdownRenderer {

        CountdownTimeRender(TextView textView) {
            super(textView);
        }

        @Override
        public void render(int seconds) {
            // When the renderer holds no text view, render does nothing at all, including the
            // visibility swap at zero.
            TextView textView = getTextView();
            if (textView != null) {
                if (seconds > 0) {
                    // The format pattern is produced at run time by StringDecoder, and seconds is
                    // its only argument, so render(5) formats the pattern with 5.
                    textView.setText(String.format(StringDecoder.decode(new byte[]{}, new byte[]{}), seconds));
                } else {
                    // countdown finished: swap the countdown title for the scene title image
                    llCountdownTitle.setVisibility(View.GONE);
                    // Any count at or below zero, for example 0 or -1, takes this branch. Repeated
                    // calls just reapply the same visibility, so a second zero tick does no harm.
                    sceneTitleIv.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
