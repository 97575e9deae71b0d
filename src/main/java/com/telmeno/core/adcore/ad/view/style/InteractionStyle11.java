/*
 * Supplies one interaction ad layout to BaseInteractionRender by naming its layout resource and
 * returning the views inside mAdContainer that fill each slot. The bottom button is both the
 * call-to-action text and the click target. The constructor reads mAdContainer only after the
 * super constructor returns, finds the button once and starts a pulsing scale animation on it. The
 * icon, title and banner image slots return null here.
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

import com.telmeno.core.R;

import unnamed.BaseNativeAd;

public class InteractionStyle11 extends BaseInteractionRender {

    /**
     * Looked up once in the constructor because getBtnTV, getClickView and setNativeDate all hand
     * back or change this same view.
     */
    private final TextView mBottomBtn;

    public InteractionStyle11(Context context, ViewGroup containerView) {
        super(context, containerView);
        mBottomBtn = mAdContainer.findViewById(R.id.bottom_btn);
        //按钮呼吸
        ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.0f, 0.9f, 1.0f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
        // With REVERSE and INFINITE repeats, the button scales from 90% to 100% about its centre
        // (pivot 0.5, 0.5) and back again, each leg lasting 200 ms, so one full pulse takes 400 ms
        // and never stops on its own.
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
        // This layout offers no icon view to the base class, and the same holds for the title and
        // banner image getters below.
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
        return R.layout.ssdk_interction_style_11;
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
    public void setNativeDate(BaseNativeAd<?> mNativeAd) {
        // The base class fills its slots first, then the button label is set here. With a null ad
        // the label is left unchanged rather than cleared.
        super.setNativeDate(mNativeAd);
        if (mNativeAd != null) {
            mBottomBtn.setText(mNativeAd.getButtonText());
        }
    }
}
