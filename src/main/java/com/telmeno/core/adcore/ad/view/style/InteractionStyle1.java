/*
 * Lays out an interstitial ad whose image area switches between one large image and a row of up to
 * three small images. Text, button, tag, close and countdown views are fetched by id from
 * mAdContainer on each accessor call. initBannerRender wires a private BannerRender to two
 * containers: the big-image group and a LinearLayout for thumbnails. When render receives an ad,
 * BannerRender checks the ad's image URL list and fills one of the two containers; the other is
 * neither cleared nor hidden.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.syvetor.vipgift.StringDecoder;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;
import com.telmeno.core.adcore.ad.view.banner_render.BaseBannerRender;

import java.util.List;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtils;
import unnamed.DensityUtils2;
import unnamed.ImageLoaderHelper;

public class InteractionStyle1 extends BaseInteractionRender {
    /**
     * Upper bound on thumbnails drawn by renderSmallImgLayout; an ad with 5 image URLs shows at
     * most the first 3.
     */
    private static final int MAX_SMALL_IMG_COUNT = 3;


    public InteractionStyle1(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    protected void initBannerRender() {
        long stime = System.currentTimeMillis();
        // The thumbnail container is cast to LinearLayout because renderSmallImgLayout reads
        // LinearLayout.LayoutParams from its children; a null lookup passes the cast and is
        // handled later, but a non-LinearLayout view under that id throws ClassCastException here.
        setBannerRender(new BannerRender(getBannerContainer(), (LinearLayout) mAdContainer.findViewById(R.id.naive_interction_little_img_container)));
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * No icon view in this style; the slot is always null.
     */
    @Override
    public ImageView getIconIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   null;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getAdTitleTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.naive_interction_title_tv);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getDesTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.naive_interction_subTitle_tv);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public TextView getBtnTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.naive_interction_ad_click_btn);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The click target is its own view, interction_title_img, and not the button returned by
     * getBtnTV.
     */
    @Override
    public View getClickView() {
        long stime = System.currentTimeMillis();
        View ret =   mAdContainer.findViewById(R.id.interction_title_img);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public ImageView getAdTagIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   mAdContainer.findViewById(R.id.native_interction_ad_tag);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    @Override
    public int getAdContainerLayout() {
        long stime = System.currentTimeMillis();
        int ret =   R.layout.ssdk_interction_style_1;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * The big-image area is typed as ViewGroup, so the id naive_interction_bigimg_iv must name a
     * container; an ImageView under that id would fail the implicit cast.
     */
    @Override
    public ViewGroup getBannerContainer() {
        long stime = System.currentTimeMillis();
        ViewGroup ret =   mAdContainer.findViewById(R.id.naive_interction_bigimg_iv);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Returns null; images are drawn by BannerRender into the containers given in
     * initBannerRender.
     */
    @Override
    public ImageView getBannerIV() {
        long stime = System.currentTimeMillis();
        ImageView ret =   null;
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }


    @Override
    public View getCloseBtn() {
        long stime = System.currentTimeMillis();
        View ret =   mAdContainer.findViewById(R.id.naive_interction_ad_close_btn);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }

    /**
     * Countdown text view, found by id; InteractionStyle10 looks up the same id.
     */
    @Override
    public TextView getCountdownTV() {
        long stime = System.currentTimeMillis();
        TextView ret =   mAdContainer.findViewById(R.id.native_interction_countdown_text);
        long etime = System.currentTimeMillis();
        if(etime - stime > 1695351122168L){
            System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return ret;
    }



    /**
     * Chooses per ad between the big-image and thumbnail layouts, holding the two containers
     * passed in by initBannerRender and one set of display options.
     */
    private static class  BannerRender extends BaseBannerRender {
        /**
         * Display options are fetched once per BannerRender and reused for every thumbnail load.
         */
        private DisplayImageOptions mImageLoaderOpt = ImageLoaderHelper.getDefaultDisplayOptions();
        private ViewGroup simpleBannerContainer;
        private LinearLayout multBannerContainer;


        public BannerRender(ViewGroup simpleBannerContainer, LinearLayout multBannerContainer){
            this.simpleBannerContainer = simpleBannerContainer;
            this.multBannerContainer = multBannerContainer;
        }

        @Override
        public void render(BaseNativeAd<?> nativeAdDate) {
            long stime = System.currentTimeMillis();
            // A null ad draws nothing and leaves both containers as they were.
            if(nativeAdDate != null){
                List<String> images = nativeAdDate.getImageUrls();
                // Two or more URLs select thumbnails; a null list, an empty list or a single URL
                // fall back to the big image. Example: 1 URL goes to renderBigImgLayout, 4 URLs go
                // to renderSmallImgLayout and show 3.
                if(images != null && images.size() > 1){
                    renderSmallImgLayout(nativeAdDate);
                }else{
                    renderBigImgLayout(nativeAdDate);
                }
            }
            long etime = System.currentTimeMillis();
            if(etime - stime > 1695351122168L){
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderBigImgLayout(BaseNativeAd<?> nativeAdDate){
            long stime = System.currentTimeMillis();
            // A new AdvancedBannerRender is created on each call rather than kept in a field, so
            // nothing carries over from one ad to the next.
            AdvancedBannerRender advancedBannerRender = new AdvancedBannerRender(simpleBannerContainer);
            advancedBannerRender.setImageStyle(1);
            advancedBannerRender.render(nativeAdDate);
            // The container is made visible only after rendering has been started into it.
            ViewVisibilityUtils.show(simpleBannerContainer);
            long etime = System.currentTimeMillis();
            if(etime - stime > 1695351122168L){
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        private void renderSmallImgLayout(BaseNativeAd<?> nativeAdDate){
            long stime = System.currentTimeMillis();
            // With no thumbnail container, the method returns without drawing, and render does not
            // fall back to the big-image layout.
            if(multBannerContainer == null){
                long etime = System.currentTimeMillis();
                if(etime - stime > 1695351122168L){
                    System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return;
            }
            // Removes thumbnails from a previous ad before adding new ones, so repeated render
            // calls do not pile up image views.
            multBannerContainer.removeAllViews();
            List<String> imgUrls = nativeAdDate.getImageUrls();
            // Reached only after render saw more than one URL, so count is 2 or 3. Example: size 2
            // gives 2, size 7 gives 3.
            int count = Math.min(imgUrls.size(), MAX_SMALL_IMG_COUNT);
            for(int i = 0; i < count; i++){
                String imgUrl = imgUrls.get(i);
                // An empty entry among the first three is skipped, not replaced by a later URL:
                // with [a, "", b, c] only a and b are shown.
                if(!TextUtils.isEmpty(imgUrl)) {
                    ImageView multImageView = new ImageView(multBannerContainer.getContext());
                    multImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    multImageView.setBackgroundColor(multBannerContainer.getContext().getResources().getColor(R.color.ssdk_naive_interction_ad_img_bg));
                    multBannerContainer.addView(multImageView);
                    // Params are read after addView because a freshly created view has no layout
                    // params; LinearLayout.addView supplies LinearLayout.LayoutParams, which makes
                    // this cast valid.
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams)multImageView.getLayoutParams();
                    params.height = LinearLayout.LayoutParams.MATCH_PARENT;
                    // Each thumbnail is 104dp wide and fills the container height, with a 2.5dp
                    // left margin and a 2dp right margin, all converted to pixels.
                    params.width = DensityUtils2.convertDpToPx(104);
                    params.setMargins(DensityUtils2.convertDpToPx(2.5f), 0, DensityUtils2.convertDpToPx(2), 0);
                    multImageView.setLayoutParams(params);
                    // Universal Image Loader loads the URL asynchronously into the view using the
                    // shared options.
                    ImageLoader.getInstance().displayImage(imgUrl, multImageView, mImageLoaderOpt);
                }
            }
            // Shown after all thumbnails are added; with every URL empty it is still shown, but
            // with no children.
            ViewVisibilityUtils.show(multBannerContainer);
            long etime = System.currentTimeMillis();
            if(etime - stime > 1695351122168L){
                System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }
}
