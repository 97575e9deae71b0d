/*
 * Feed ad style that binds to its own layout and exposes only a description view, an ad tag and a
 * banner container. It returns null for the title, button, banner image and close button. The
 * banner area is driven by an AdvancedBannerRender.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

public class NativeAdStyle27 extends BaseFeedRender {

	
	public NativeAdStyle27(Context context, ViewGroup parent) {
		super(context,parent);
	}

	@Override
	public int getAdContainerLayout() {
		return R.layout.ssdk_native_ad_style_27;
	}
	
	@Override
	public TextView getAdTitleTV() {
		return null;
	}

	@Override
	public TextView getBtnTV() {
		return null;
	}

	@Override
	public TextView getDesTV() {
		return mAdContainer.findViewById(R.id.news_title);
	}

	@Override
	public ImageView getBannerIV() {
		return null;
	}

	@Override
	public View getCloseBtn() {
		return null;
	}

	@Override
	public ImageView getAdTagIV() {
		return mAdContainer.findViewById(R.id.ad_tag);
	}
	
	@Override
	public View getClickView() {
		// The entire ad container, not one child view, is the click target.
		return mAdContainer;
	}

	@Override
	public ViewGroup getBannerContainer() {
		return (ViewGroup) mAdContainer.findViewById(R.id.news_single_img);
	}
	
	@Override
	protected void initBannerRender() {
		setBannerRender(new AdvancedBannerRender(getBannerContainer()));
	}
}
