/*
 * Maps a third interaction layout onto the base renderer's slots. The icon, title, subtitle,
 * action text, ad tag, close button and a separate click area each come from their own view ID,
 * while the countdown text and banner image slots return null. After the base banner setup, it
 * sizes a placeholder view to the device's status bar height.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;

import unnamed.StatusBarUtils3;

public class InteractionStyle13 extends BaseInteractionRender {

    public InteractionStyle13(Context context, ViewGroup containerView) {
        super(context, containerView);

    }

    @Override
    public TextView getCountdownTV() {
        return null;
    }

    @Override
    public View getCloseBtn() {
        return mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
    }

    @Override
    public ViewGroup getBannerContainer() {
        return mAdContainer.findViewById(R.id.advanced_view_container);
    }

    @Override
    public ImageView getIconIV() {
        return mAdContainer.findViewById(R.id.iv_ad_icon);
    }

    @Override
    public TextView getAdTitleTV() {
        return mAdContainer.findViewById(R.id.naive_interction_title_tv);
    }

    @Override
    public ImageView getAdTagIV() {
        return mAdContainer.findViewById(R.id.native_interction_ad_tag);
    }

    @Override
    public TextView getBtnTV() {
        return mAdContainer.findViewById(R.id.tv_action_text);
    }

    @Override
    public TextView getDesTV() {
        return mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
    }

    @Override
    public View getClickView() {
        // The click target is its own view, unlike the other styles, where the button text view
        // also takes the clicks.
        return mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
    }

    @Override
    public ImageView getBannerIV() {
        return null;
    }

    @Override
    public int getAdContainerLayout() {
        return R.layout.ssdk_interction_style_13;
    }

    @Override
    protected void initBannerRender() {
        // The super call runs first so the base banner setup still happens. Then the placeholder's
        // existing LayoutParams height is changed in place to the value from StatusBarUtils3.
        super.initBannerRender();
        // size the status bar placeholder to the real status bar height
        mAdContainer.findViewById(R.id.tv_status_bar).getLayoutParams().height = StatusBarUtils3.getStatusBarHeight(getContext().getResources());
    }

    @Override
    protected int getImageStyle() {
        return 1;
    }
}
