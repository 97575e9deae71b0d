/*
 * Feed ad style that shows a row of images instead of a banner, with no banner container or ad
 * tag. setNativeDate lets the base class bind the ad first, then loads the ad's image URLs into
 * the row's child image views. The whole container takes clicks.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtils;
import unnamed.ImageLoaderHelper;

public class NativeAdStyle4 extends BaseFeedRender {
	
	public NativeAdStyle4(Context context, ViewGroup parent) {
		super(context,parent);
	}
	
	@Override
	public int getAdContainerLayout() {
		return R.layout.ssdk_native_ad_style_4;
	}
	
	@Override 
	public TextView getAdTitleTV() {
		return mAdContainer.findViewById(R.id.news_info);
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
		return mAdContainer.findViewById(R.id.close_btn);
	}

	@Override
	public ImageView getAdTagIV() {
		return null;
	}

	@Override
	public View getClickView() {
		return mAdContainer;
	}

	@Override
	public ViewGroup getBannerContainer() {
		return null;
	}

	@Override
	public void setNativeDate(BaseNativeAd<?> data) {
		super.setNativeDate(data);
		LinearLayout mImgLayout = (LinearLayout) mAdContainer.findViewById(R.id.multiple_img_container);
		// Layouts without the multi-image row skip the image step.
		if (mImgLayout != null) {
			initImgLayout(mImgLayout, data.getImageUrls());
		}
	}

	private void initImgLayout(LinearLayout layout,final List<String> imageUrls) {
		// A null or empty URL list hides the whole row.
		if (imageUrls == null || imageUrls.isEmpty() ) {
			ViewVisibilityUtils.hide(layout);
		}else {
			// Each child must be an ImageView. With 5 URLs and 3 children, count is 3 and the last
			// two URLs are dropped; with 2 URLs, the third child is left untouched.
			int count = Math.min(imageUrls.size(), layout.getChildCount());
			for (int i=0;i<count;i++) {
				ImageView imageView = (ImageView) layout.getChildAt(i);
				if (i < layout.getChildCount()) {
					ViewVisibilityUtils.show(imageView);
					ImageLoader.getInstance().displayImage(imageUrls.get(i),
							imageView, ImageLoaderHelper.getDefaultDisplayOptions());
				}else {
					imageView.setVisibility(View.INVISIBLE);
				}
			}
			ViewVisibilityUtils.show(layout);
		}
	}

}
