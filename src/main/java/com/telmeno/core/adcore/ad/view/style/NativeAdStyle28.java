/*
 * Feed ad style with a marquee view. The constructor finds the marquee in the container and sets
 * its style and two gradient color sets, and setDisplayMarquee later shows or hides it. It exposes
 * icon, title, button, description, close and tag views, but no banner image and no banner render,
 * and only the button takes clicks.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.AdMarqueeView;

import unnamed.ViewVisibilityUtils;

/**
 * 带跑马灯的样式
 */
public class NativeAdStyle28 extends BaseFeedRender {

	private final View mAdMarqueeView;

	public NativeAdStyle28(Context context, ViewGroup parent) {
		super(context,parent);
		// This is read right after super, so the base constructor must already have set
		// mAdContainer; the cast below is skipped when the layout has no such view.
		mAdMarqueeView = mAdContainer.findViewById((R.id.adMarqueeView));
		if (mAdMarqueeView != null) {
			((AdMarqueeView)mAdMarqueeView).setMarqueeStyle(3);
			((AdMarqueeView)mAdMarqueeView).setGradientColors(new int[]{0xFF3ADCFF, 0xFFF74DFF, 0xFF49FF41}, new int[]{0xFFFF5959, 0xFFF3FF32, 0xFF4BFFFC});
		}
	}

	@Override
	public void setDisplayMarquee(boolean isShow) {
		// The base handling runs first, and the marquee's visibility is then set to match.
		super.setDisplayMarquee(isShow);
		if (isShow) {
			ViewVisibilityUtils.show(mAdMarqueeView);
		} else {
			ViewVisibilityUtils.hide(mAdMarqueeView);
		}
	}

	@Override
	public int getAdContainerLayout() {
		return R.layout.ssdk_native_ad_style_28;
	}

	@Override
	public ImageView getIconIV(){
		return mAdContainer.findViewById(R.id.tv_ad_icon);
	}

	@Override
	public TextView getAdTitleTV() {
		return mAdContainer.findViewById(R.id.tv_ad_title);
	}

	@Override
	public TextView getBtnTV() {
		return mAdContainer.findViewById(R.id.tv_ad_btn);
	}

	@Override
	public TextView getDesTV() {
		return mAdContainer.findViewById(R.id.tv_ad_desc);
	}

	@Override
	public ImageView getBannerIV() {
		return null;
	}

	@Override
	public View getCloseBtn() {
		return mAdContainer.findViewById(R.id.close_btn);
	}

	@Override
	public ImageView getAdTagIV() {
		return mAdContainer.findViewById(R.id.iv_tag);
	}
	
	@Override
	public View getClickView() {
		return mAdContainer.findViewById(R.id.tv_ad_btn);
	}

	@Override
	public ViewGroup getBannerContainer() {
		return (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
	}

	@Override
	protected void initBannerRender() {
		
	}

}
