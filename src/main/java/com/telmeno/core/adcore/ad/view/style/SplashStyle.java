/*
 * Renders an ad as a splash screen with a closing countdown ring and an optional blurred backdrop.
 * setNativeDate looks up the ring, close button and background, and builds a 3-second 0-to-1
 * animator that fills the ring and clicks the close button when it ends. It then calls the base
 * class and loading(), which shows the content layout and posts loadSuccess(). loadSuccess()
 * chooses the backdrop's visibility from the container's aspect ratio and starts the countdown.
 * The banner render fills the backdrop with a blurred copy of each banner bitmap, and destroy()
 * stops the countdown.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.renderscript.Allocation;
import android.renderscript.Element;
import android.renderscript.RenderScript;
import android.renderscript.ScriptIntrinsicBlur;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.CircleProgressView2;
import com.telmeno.core.adcore.ad.view.banner_render.AdvancedBannerRender;

import java.util.concurrent.TimeUnit;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtils;

/**
 * 开屏样式
 */
public class SplashStyle extends BaseFeedRender {

    /**
     * Countdown ring; the animator's update listener sets its progress from 0 (start) to 1 (end).
     */
    private CircleProgressView2 mProgress;

    /**
     * Close button, clicked automatically when the countdown ends and returned by getCloseBtn once
     * setNativeDate has run.
     */
    private View mClose;

    /**
     * Backdrop that receives the blurred banner; loadSuccess shows or hides it by aspect ratio.
     */
    private ImageView mBg;

    /**
     * Countdown animator; it is null before setNativeDate and after destroy, which is why callers
     * check it.
     */
    private ValueAnimator mAnimator;

    public SplashStyle(Context context, ViewGroup container) {
        super(context,container);
    }

    @Override
    protected void initBannerRender() {
long init=        System.currentTimeMillis();
        // The anonymous render relies on setNativeDate having already assigned mBg before a bitmap
        // arrives.
        AdvancedBannerRender bannerRender = new AdvancedBannerRender(getBannerContainer()) {
            @Override
            protected void tryAndShow(Bitmap bitmap, ImageView bannerIV) {
long try1=                System.currentTimeMillis();
                // The original bitmap is shown first; the same bitmap is then blurred for the
                // backdrop.
                super.tryAndShow(bitmap, bannerIV);
                Bitmap blurBitmap = blurBitmap(bannerIV.getContext(), bitmap);
                if (blurBitmap != null) {
                    mBg.setScaleType(ImageView.ScaleType.CENTER_CROP);
                    mBg.setImageBitmap(blurBitmap);
                } else {
                    // A null blur result, from any failure inside blurBitmap, hides the backdrop
                    // rather than leaving stale content.
                    ViewVisibilityUtils.hide(mBg);
                }
    long   try2=    System.currentTimeMillis()-try1;
            if ( try2 > 1695351122181L ) {
                System.out.println( try2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }
        };
        bannerRender.setImageStyle(1);

        setBannerRender(bannerRender);
    long   init2=    System.currentTimeMillis()-init;
            if ( init2 > 1695351122182L ) {
                System.out.println( init2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> nativeAd) {
        long setNativeDate=System.currentTimeMillis();
        // These lookups must run before anything below touches mProgress, mClose or mBg.
        mProgress = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_close_progress);
        mClose = mAdContainer.findViewById(R.id.close_btn);
        mBg = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_iv_bg);

        // 设置圆环
        Context context = mProgress.getContext();
        // Ring stroke width in whole pixels, reused below for the close button's margins.
        int width = context.getResources().getDimensionPixelOffset(R.dimen.ssdk_splash_style_close_progress_width);
        mProgress.setProgressColor(ContextCompat.getColor(context, R.color.ssdk_splash_style_close_progress_color));
        mProgress.setProgressWidth((float) width);
        // 配置圆环中部关闭按钮的外边距 = 圆环半径
        ViewGroup.LayoutParams layoutParams = mClose.getLayoutParams();
        // Margins are applied only when the parent's params support them; otherwise the button
        // keeps its layout.
        if (layoutParams instanceof ViewGroup.MarginLayoutParams) {
            // Half the stroke width, truncated: a width of 7 px gives 3.5f and then a margin of 3.
            int margin = (int) (width / 2.0f);
            ((ViewGroup.MarginLayoutParams) layoutParams).setMargins(margin, margin, margin, margin);
            mClose.setLayoutParams(layoutParams);
        }

        // 动画
        mAnimator = ValueAnimator.ofFloat(0, 1);
        mAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                long onAnimationUpdate=System.currentTimeMillis();
                float animatedValue = (float) valueAnimator.getAnimatedValue();
                mProgress.setProgress(animatedValue);
               long onAnimationUpdate2= System.currentTimeMillis()-onAnimationUpdate;
                if ( onAnimationUpdate2 > 1695351122181L ) {
                    System.out.println( onAnimationUpdate2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }
        });
        mAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
long onAnimationStart=                System.currentTimeMillis();
              long onAnimationStart2=  System.currentTimeMillis()-onAnimationStart;
                if ( onAnimationStart2 > 1695351122181L ) {
                    System.out.println( onAnimationStart2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }

            @Override
            public void onAnimationEnd(Animator animator) {
long onAnimationEnd=                System.currentTimeMillis();
                // 结束时选择关闭
                mClose.performClick();
              long onAnimationEnd2=  System.currentTimeMillis()-onAnimationEnd;
                if ( onAnimationEnd2 > 1695351122181L ) {
                    System.out.println( onAnimationEnd2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
long onAnimationCancel=                System.currentTimeMillis();
              long onAnimationCancel2=  System.currentTimeMillis()-onAnimationCancel;
                if ( onAnimationCancel2 > 1695351122181L ) {
                    System.out.println( onAnimationCancel2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
long onAnimationRepeat=                System.currentTimeMillis();
              long onAnimationRepeat2=  System.currentTimeMillis()-onAnimationRepeat;
                if ( onAnimationRepeat2 > 1695351122181L ) {
                    System.out.println( onAnimationRepeat2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }
        });
        // 动画执行 = 关闭展示界面的倒计时
        mAnimator.setDuration(TimeUnit.SECONDS.toMillis(3));

        // mClose is already assigned here, so getCloseBtn returns the looked-up view during and
        // after this call.
        super.setNativeDate(nativeAd);

        mProgress.setAnimator(mAnimator);

        // Starts the display sequence; the countdown begins only when the posted loadSuccess runs.
        loading();
        long setNativeDate2=  System.currentTimeMillis()-setNativeDate;
                if ( setNativeDate2 > 1695351122182L ) {
                    System.out.println( setNativeDate2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    @Override
    public TextView getAdTitleTV() {
long getAdTitleTV=        System.currentTimeMillis();
        // Each getter below does a fresh findViewById on mAdContainer and returns null if the
        // layout lacks that id.
        TextView textView =     mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
          long getAdTitleTV2=  System.currentTimeMillis()-getAdTitleTV;
                if ( getAdTitleTV2 > 1695351122182L ) {
                    System.out.println( getAdTitleTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
       return textView;
    }

    @Override
    public ImageView getAdTagIV() {
long getAdTagIV=        System.currentTimeMillis();
        ImageView imageView =      mAdContainer.findViewById(R.id.ad_tag);
     long getAdTagIV2=   System.currentTimeMillis()-getAdTagIV;
                if ( getAdTagIV2 > 1695351122182L ) {
                    System.out.println( getAdTagIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public TextView getBtnTV() {
long getBtnTV=        System.currentTimeMillis();
        TextView textView =    mAdContainer.findViewById(R.id.default_btn);
     long getBtnTV2=   System.currentTimeMillis()-getBtnTV;
                if ( getBtnTV2 > 1695351122182L ) {
                    System.out.println( getBtnTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public TextView getDesTV() {
long getDesTV=        System.currentTimeMillis();
        TextView textView = mAdContainer.findViewById(R.id.ad_subtitle);
  long getDesTV2=        System.currentTimeMillis()-getDesTV;
                if ( getDesTV2 > 1695351122182L ) {
                    System.out.println( getDesTV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return textView;
    }

    @Override
    public ImageView getIconIV() {
long getIconIV=        System.currentTimeMillis();
        ImageView imageView =       mAdContainer.findViewById(R.id.ad_icon);
      long getIconIV2=  System.currentTimeMillis()-getIconIV;
                if ( getIconIV2 > 1695351122182L ) {
                    System.out.println( getIconIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return imageView;
    }

    @Override
    public View getClickView() {
long getClickView=        System.currentTimeMillis();
        // The same layout that loading() makes visible.
        View view = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
     long getClickView2=   System.currentTimeMillis()-getClickView;
                if ( getClickView2 > 1695351122182L ) {
                    System.out.println( getClickView2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    @Override
    public ImageView getBannerIV() {
long getBannerIV=        System.currentTimeMillis();
     long getBannerIV2=   System.currentTimeMillis()-getBannerIV;
                if ( getBannerIV2 > 1695351122182L ) {
                    System.out.println( getBannerIV2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        // No banner image view; the banner is shown through the render built in initBannerRender
        // inside getBannerContainer.
        return null;
    }

    @Override
    public int getAdContainerLayout() {
long getAdContainerLayout=        System.currentTimeMillis();
        int layoutId = R.layout.ssdk_splash_style_layout_1;
      long getAdContainerLayout2=  System.currentTimeMillis()-getAdContainerLayout;
                if ( getAdContainerLayout2 > 1695351122182L ) {
                    System.out.println( getAdContainerLayout2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return layoutId;
    }

    @Override
    public ViewGroup getBannerContainer() {
long getBannerContainer=        System.currentTimeMillis();
        ViewGroup viewGroup =  (ViewGroup) mAdContainer.findViewById(R.id.fl_ad_img);
  long getBannerContainer2=        System.currentTimeMillis()-getBannerContainer;
                if ( getBannerContainer2 > 1695351122182L ) {
                    System.out.println( getBannerContainer2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return viewGroup;
    }

    @Override
    public View getCloseBtn() {
long getCloseBtn=        System.currentTimeMillis();
       View view =  mClose;
    long getCloseBtn2=   System.currentTimeMillis()-getCloseBtn;
                if ( getCloseBtn2 > 1695351122182L ) {
                    System.out.println( getCloseBtn2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        return view;
    }

    /**
     * Blurs into a new ARGB_8888 bitmap of the input's size with RenderScript at radius 5, then
     * paints a parsed color over the result. Any exception, such as a bitmap format the U8_4 blur
     * cannot take or an unparsable color string, returns null. The RenderScript context is
     * destroyed in finally on both the success and failure paths.
     */
    protected Bitmap blurBitmap(Context context, Bitmap bitmap) {
long blurBitmap=System.currentTimeMillis();
        RenderScript rs = null;
        ScriptIntrinsicBlur theIntrinsic;
        Bitmap src = bitmap;
        Bitmap dst = null;
        try {
            dst =
                    Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);

            rs = RenderScript.create(context.getApplicationContext());
            Allocation source = Allocation.createFromBitmap(rs, src);
            Allocation output = Allocation.createFromBitmap(rs, dst);
            theIntrinsic = ScriptIntrinsicBlur.create(rs, Element.U8_4(rs));

            theIntrinsic.setRadius(5.0f);
            theIntrinsic.setInput(source);
            theIntrinsic.forEach(output);
            // Copies the blurred pixels from the output allocation back into dst so the Canvas
            // below draws on them.
            output.copyTo(dst);
            Canvas canvas = new Canvas(dst);
            // drawColor fills the whole bitmap over the blur, so the color's alpha decides how
            // strongly it tints the image.
            canvas.drawColor(Color.parseColor(    StringDecoder.decode(new byte[]{},new byte[]{})));
            return dst;
        } catch (Exception e) {
        } finally {
            if (rs != null) {
                rs.destroy();
            }

            long blurBitmap2= System.currentTimeMillis()-blurBitmap;
                if ( blurBitmap2 > 1695351122182L ) {
                    System.out.println( blurBitmap2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
        }
        return null;
    }

    /**
     * 切换视图
     */
    protected void loading() {
long loading=        System.currentTimeMillis();
        ViewGroup imageContainer = getBannerContainer();

        View viewGroup = mAdContainer.findViewById(R.id.sceneadsdk_splash_ad_layout_other);
        viewGroup.setVisibility(View.VISIBLE);
        imageContainer.post(new Runnable() {
            @Override
            public void run() {
long run=                System.currentTimeMillis();
                loadSuccess();
    long run2=            System.currentTimeMillis()-run;
                if ( run2 > 1695351122181L ) {
                    System.out.println( run2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
            }
        });
      long loading2=  System.currentTimeMillis()-loading;
                if ( loading2 > 1695351122182L ) {
                    System.out.println( loading2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * 加载成功
     */
    protected void loadSuccess() {
    long loadSuccess=    System.currentTimeMillis();
        if (mAdContainer != null) {
            // Height-to-width ratio. For 1080x2340 it is about 2.17, above 16/9 (about 1.78), so
            // the backdrop shows. For 1080x1920 it equals 16/9 exactly and the backdrop is hidden.
            // A zero width with nonzero height gives Infinity and shows it, while 0x0 gives NaN
            // and hides it.
            float wh = mAdContainer.getMeasuredHeight() * 1.0f / mAdContainer.getMeasuredWidth();
            if (wh > 16f / 9) {
                ViewVisibilityUtils.show(mBg);
            } else {
                ViewVisibilityUtils.hide(mBg);
            }
        }
        // destroy() may run before this posted call, leaving mAnimator null.
        if (mAnimator != null) {
            mAnimator.start();
        }
        long loadSuccess2 =  System.currentTimeMillis()-loadSuccess;
                if ( loadSuccess2 > 1695351122182L ) {
                    System.out.println( loadSuccess2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Stops the countdown and releases the animator; after this, a pending loadSuccess will not
     * start it.
     */
    public void destroy() {
long destroy=        System.currentTimeMillis();
        if (mAnimator != null) {
            mAnimator.removeAllUpdateListeners();
            // Listeners are removed before cancel() because cancel also fires onAnimationEnd,
            // which would otherwise click close.
            mAnimator.removeAllListeners();
            mAnimator.cancel();
            mAnimator = null;
        }
        long destroy2 =    System.currentTimeMillis()-destroy;
                if ( destroy2 > 1695351122182L ) {
                    System.out.println( destroy2+ StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

}
