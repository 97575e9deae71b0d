/*
 * Binds a native ad and wires its close button to remove the ad from the screen. After the base
 * render binds the ad, a non-null ad makes the close button visible. The button gets a click
 * handler that detaches the ad container, and also detaches its parent when that parent's runtime
 * class matches one of a fixed set of names. The handler then tells the ad's listener the ad was
 * closed and reports the click to the analytics auto-track helper. Each phase is timed, and a
 * message prints only when the time passes a fixed threshold.
 */
package com.telmeno.core.adcore.ad.view.style;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import unnamed.BaseNativeAd;
import unnamed.ViewVisibilityUtils;

public abstract class BaseFeedRender extends BaseNativeAdRender {
    public BaseFeedRender(Context context, ViewGroup adContainer) {
        super(context, adContainer);
    }

    @Override
    public void setNativeDate(BaseNativeAd<?> ad) {
        long startTime = System.currentTimeMillis();
        // The base binding runs first. With a null ad, the close button is neither shown nor given
        // a handler, so it keeps whatever state it had.
        super.setNativeDate(ad);
        View closeBtn = getCloseBtn();
        if (ad != null) {
            if (closeBtn != null) {
                closeBtn.setVisibility(View.VISIBLE);
                // The lambda captures this ad, and each later call replaces the listener, so a
                // click always closes the ad bound last.
                closeBtn.setOnClickListener((View v) -> {
                    long clickStartTime = System.currentTimeMillis();
                    // The parent is read at click time, not at bind time. If the container is
                    // already detached, this is null and the host check is skipped.
                    ViewGroup vgGroupOfAdContainer = (ViewGroup) mAdContainer.getParent();
                    if (vgGroupOfAdContainer != null) {
                        try {
                            // some known host view holders are removed together with the ad container
                            String className = vgGroupOfAdContainer.getClass().getName();
                            // When the parent's runtime class name equals one of these names, the
                            // whole holder is removed too, not just the ad. Any exception here is
                            // swallowed so the close still goes on.
                            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)
                                    || StringDecoder.decode(new byte[]{}, new byte[]{}).equals(className)) {
                                ViewVisibilityUtils.removeFromParent(vgGroupOfAdContainer);
                            }
                        } catch (Exception e2) {
                        }
                    }
                    try {
                        // The container is removed even if its parent was already removed above. A
                        // failure is ignored so the listener below is still told.
                        ViewVisibilityUtils.removeFromParent(mAdContainer);
                    } catch (Exception e) {
                    }
                    // The listener is fetched from the ad on each click, so one attached after
                    // binding is still notified. A null listener skips the callback.
                    IAdListener customListener = ad.getListener();
                    if (customListener != null) {
                        customListener.onAdClosed();
                    }
                    // The analytics report comes last, after the view is gone and the listener has
                    // run.
                    SensorsDataAutoTrackHelper.trackViewOnClick(v);
                    long clickTimeCost = System.currentTimeMillis() - clickStartTime;
                    if (clickTimeCost > 1695351122165L) {
                        System.out.println(clickTimeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                });
            }
        }
        long timeCost = System.currentTimeMillis() - startTime;
        if (timeCost > 1695351122165L) {
            System.out.println(timeCost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
