/*
 * Binds an interstitial layout whose bottom button is both the click target and a second carrier
 * of the ad's button text. The constructor looks the button up once, stores it and starts its
 * animation at once, so it animates before any ad data arrives. setNativeDate later copies the
 * button text onto it after the base class has run. Other slots are fetched by id from
 * mAdContainer on each call, the banner image slot is null, and getImageStyle returns a fixed
 * style of 1.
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

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;

import unnamed.BaseNativeAd;

/**
 * Interstitial style whose bottom button pulses with a repeating scale animation.
 */

public class InteractionStyle10 extends BaseInteractionRender {

  /**
   * Cached in the constructor and used by getClickView and setNativeDate; the constructor calls
   * methods on it, so a layout without bottom_btn makes construction throw NullPointerException.
   */
  private final TextView mBottomBtn;

  public InteractionStyle10(Context context, ViewGroup adContainer) {
    super(context, adContainer);
    mBottomBtn = (TextView)mAdContainer.findViewById(R.id.bottom_btn);
    // Scales from 90% to 105% on both axes around the button's centre, using pivots of 0.5
    // relative to itself.
    ScaleAnimation scaleAnimation = new ScaleAnimation(0.9f, 1.05f, 0.9f, 1.05f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.5f);
    scaleAnimation.setRepeatMode(Animation.REVERSE);
    // A repeat count of -1 is Animation.INFINITE; with REVERSE the button grows then shrinks
    // forever, 200 ms each way.
    scaleAnimation.setRepeatCount(-1);
    scaleAnimation.setInterpolator(new AccelerateDecelerateInterpolator());
    scaleAnimation.setDuration(200);
    // setAnimation attaches the animation to the button, and start marks it to begin on the next
    // frame the button draws.
    mBottomBtn.setAnimation(scaleAnimation);
    scaleAnimation.start();
  }

  /**
   * Unlike InteractionStyle1, this style has an icon view, found under the ad_icon id.
   */
  @Override
  public ImageView getIconIV() {
    long stime = System.currentTimeMillis();
    ImageView ret =   mAdContainer.findViewById(R.id.ad_icon);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public TextView getAdTitleTV() {
    long stime = System.currentTimeMillis();
    TextView ret =   mAdContainer.findViewById(R.id.sceneadsdk_default_ad_title);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public TextView getDesTV() {
    long stime = System.currentTimeMillis();
    TextView ret =   mAdContainer.findViewById(R.id.ad_subtitle);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public TextView getBtnTV() {
    long stime = System.currentTimeMillis();
    TextView ret =   mAdContainer.findViewById(R.id.default_btn);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  /**
   * Returns the stored bottom button, not the default_btn view from getBtnTV, so the click slot
   * and the button-text slot are different views.
   */
  @Override
  public View getClickView() {
    long stime = System.currentTimeMillis();
    TextView ret =   mBottomBtn;
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public ImageView getAdTagIV() {
    long stime = System.currentTimeMillis();
    ImageView ret =   mAdContainer.findViewById(R.id.ad_tag);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public int getAdContainerLayout() {
    long stime = System.currentTimeMillis();
    int ret =   R.layout.ssdk_interction_style_10;
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  @Override
  public ViewGroup getBannerContainer() {
    long stime = System.currentTimeMillis();
    ViewGroup ret =   mAdContainer.findViewById(R.id.advanced_view_container);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  /**
   * Returns null; banner content goes to the advanced_view_container group instead.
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
    View ret =   mAdContainer.findViewById(R.id.close_btn);
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return ret;
  }

  /**
   * Uses the same countdown id as InteractionStyle1.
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
   * Runs the base handling first, then also puts the button text on the bottom button. A null ad
   * still goes to super but leaves the bottom button's text unchanged.
   */
  @Override
  public void setNativeDate(BaseNativeAd<?> nativeAdDate) {
    long stime = System.currentTimeMillis();
    super.setNativeDate(nativeAdDate);
    if(nativeAdDate != null){
      mBottomBtn.setText(nativeAdDate.getButtonText());
    }
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
  }

  /**
   * Fixed image style 1, the same value InteractionStyle1 passes to
   * AdvancedBannerRender.setImageStyle for its big image.
   */
  @Override
  protected int getImageStyle() {
    long stime = System.currentTimeMillis();
    long etime = System.currentTimeMillis();
    if(etime - stime > 1695351122168L){
      System.out.println((etime - stime) + StringDecoder.decode(new byte[]{}, new byte[]{}));
    }
    return 1;
  }
}
