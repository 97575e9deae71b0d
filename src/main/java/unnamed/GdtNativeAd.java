/*
 * Wraps one native unified ad data object from the ad SDK so the shared native-ad base class can
 * show it, track it and free it. Binding starts in onBindView or onBindViews, which find or create
 * a NativeAdContainer, register views with the SDK, and route exposure and click events to
 * notifyShowed and notifyClicked; SDK errors go to StatisticsReporter instead. For pattern type 2,
 * getAdView lazily creates the MediaView that onBindViews later binds, so getAdView must run
 * before binding for video to be attached. The getters read text and image data straight from the
 * ad data, with image URLs cached in the inherited extraKeys list.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.statistics.StatisticsReporter;
import com.qq.e.ads.cfg.VideoOption;
import com.qq.e.ads.nativ.MediaView;
import com.qq.e.ads.nativ.NativeADEventListener;
import com.qq.e.ads.nativ.NativeADMediaListener;
import com.qq.e.ads.nativ.NativeUnifiedADData;
import com.qq.e.ads.nativ.widget.NativeAdContainer;
import com.qq.e.comm.util.AdError;
import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;

import java.util.ArrayList;
import java.util.List;

public class GdtNativeAd extends BaseNativeAd<NativeUnifiedADData> {
    /**
     * Kept only so that ad errors can be reported with placementId, adKey and slotId as context;
     * nothing else in this class reads these three.
     */
    private final String placementId;
    private final String adKey;
    private final String slotId;
    /**
     * Stays null until getAdView sees pattern type 2; onBindViews binds video only when this is
     * set.
     */
    private MediaView mediaView;
    /**
     * May be null from the shorter constructor; onBindViews then builds a default option once and
     * stores it here for later binds.
     */
    private VideoOption videoOption;
    /**
     * Width and height in pixels of the placeholder click view that onBindViews adds when it has
     * to create its own container.
     */
    private static final int viewSize = DensityUtils2.convertDpToPx(15.0F);


    public GdtNativeAd(NativeUnifiedADData adData, VideoOption videoOption, String placementId, String adKey, String slotId, IAdListener listener) {
        super(adData, listener);
        this.placementId = placementId;
        this.adKey = adKey;
        this.slotId = slotId;
        this.videoOption = videoOption;
    }

    /**
     * Same as the full constructor with a null VideoOption, so a default video option is built at
     * media-bind time if needed.
     */
    public GdtNativeAd(NativeUnifiedADData adData, String placementId, String adKey, String slotId, IAdListener listener) {
        this(adData, null, placementId, adKey, slotId, listener);
    }

    @Override
    protected void onBindView(ViewGroup parentView, View adView) {

        long vvvvv = System.currentTimeMillis();
        // Stays false when the reflective lookup below throws, which is the only case where this
        // method binds anything.
        boolean usePreicsion = false;
        // Only bind through the list variant here when the base class has no such method
        try {
            // getDeclaredMethod only sees methods declared directly on BaseNativeAd, not inherited
            // ones, and needs an exact parameter match of (ViewGroup, List).
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            usePreicsion = true;
        } catch (NoSuchMethodException e) {
            // The missing method is logged and swallowed, so execution falls through to the
            // list-based bind below.
            e.printStackTrace();
        }
        if (!usePreicsion) {
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            // The single view becomes a one-element list so the list-based binding does all the
            // work.
            List<View> views = new ArrayList<>();
            views.add(adView);
            onBindViews(parentView, views);
        }

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup parentView, List<View> adViews) {
        long vvvvv = System.currentTimeMillis();

        // A null parent, or a null or empty view list, returns early with nothing bound and no SDK
        // event listener set, so no exposure or click is ever reported for this call.
        if (parentView == null || adViews == null || adViews.isEmpty()) {



            long xxxxx = System.currentTimeMillis() - vvvvv;
            if (xxxxx > 1695351122435L) {
                System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        Context context = parentView.getContext();
        // The search starts above parentView, so parentView itself being a NativeAdContainer is
        // not detected.
        NativeAdContainer nativeAdContainer = findAdContainer(parentView);
        List<View> boundViews;
        // With no container above parentView, a new one is added that fills parentView, and only a
        // small placeholder view inside it is registered with the SDK in place of the caller's
        // views. Only the first caller view gets a click forwarder; views at index 1 and later get
        // no listener in this branch.
        if (nativeAdContainer == null) {
            nativeAdContainer = new NativeAdContainer(context);
            parentView.addView(nativeAdContainer, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            View clickView = new View(context);
            boundViews = new ArrayList<>();
            boundViews.add(clickView);
            nativeAdContainer.addView(clickView, viewSize, viewSize);
            // Clicks on the first ad view are forwarded to the view bound inside the container
            adViews.get(0).setOnClickListener(v -> {
                performClickTracked(clickView, v);
            });
        } else {
            // An existing container means the caller's views are registered with the SDK directly
            // and no placeholder or click forwarder is created.
            boundViews = adViews;
        }

        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adViews.size());
        // Layout params are passed as null; the view list is either the single placeholder or the
        // caller's list.
        adData.bindAdToView(context, nativeAdContainer, null, boundViews);
        // Set after binding, and replaced on each bind, so only the most recent listener receives
        // exposure, click and error callbacks.
        adData.setNativeAdEventListener(new NativeADEventListener() {
            @Override
            public void onADExposed() {
                long vvvvv = System.currentTimeMillis();

                notifyShowed();

                long xxxxx = System.currentTimeMillis() - vvvvv;
                if (xxxxx > 1695351122435L) {
                    System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADClicked() {
                long vvvvv = System.currentTimeMillis();

                notifyClicked();

                long xxxxx = System.currentTimeMillis() - vvvvv;
                if (xxxxx > 1695351122435L) {
                    System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADError(AdError adError) {
                long vvvvv = System.currentTimeMillis();

                // The error text is the SDK error code, a fixed separator and the SDK message
                // joined in that order, for example code 5004 gives "5004" + separator + message.
                String errorMsg = adError.getErrorCode() + StringDecoder.decode(new byte[]{}, new byte[]{}) + adError.getErrorMsg();
                // Only errors are reported here with type 1; exposures and clicks go through the
                // base-class notify methods instead.
                StatisticsReporter.getInstance(AdContext.getContext()).reportError(1, placementId, adKey,
                        slotId, errorMsg);

                long xxxxx = System.currentTimeMillis() - vvvvv;
                if (xxxxx > 1695351122435L) {
                    System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long vvvvv = System.currentTimeMillis();

                long xxxxx = System.currentTimeMillis() - vvvvv;
                if (xxxxx > 1695351122435L) {
                    System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });

        // A video ad bound before getAdView was called has no media view yet and is skipped here
        // without any error.
        if (mediaView != null) {
            if (videoOption == null) {
                videoOption = new VideoOption.Builder().build();
            }

            // Every media callback below is a no-op apart from its timing block, so video playback
            // events are not forwarded anywhere.
            adData.bindMediaView(mediaView, videoOption, new NativeADMediaListener() {
                @Override
                public void onVideoInit() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoading() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoReady() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoLoaded(int i) {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStart() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoPause() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoResume() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoCompleted() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoError(AdError adError) {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoStop() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }

                @Override
                public void onVideoClicked() {
                    long vvvvv = System.currentTimeMillis();

                    long xxxxx = System.currentTimeMillis() - vvvvv;
                    if (xxxxx > 1695351122435L) {
                        System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                }
            });
        }

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Static so the click lambda captures only the two views and no reference to this ad.
     */
    private static void performClickTracked(View clickView, View v) {
        long vvvvv = System.currentTimeMillis();

        // Fires whatever click handling is attached to the placeholder, so a tap on the caller's
        // view is handled as a tap on the view registered with the SDK.
        clickView.performClick();
        // The click is reported against v, the view the user actually tapped, not against the
        // placeholder.
        SensorsDataAutoTrackHelper.trackViewOnClick(v);

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122436L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Walks up from parentView's parent looking for an existing NativeAdContainer and returns the
     * first one found, or null.
     */
    private NativeAdContainer findAdContainer(ViewGroup parentView) {
        long vvvvv = System.currentTimeMillis();

        ViewParent viewParent = parentView.getParent();
        int findCount = 0;
        // The post-increment test passes for findCount 0 through 5, so at most six ancestor levels
        // are checked, from the grandparent-of-children level (parentView.getParent()) upward.
        while (findCount++ <= 5) {
            if (viewParent instanceof NativeAdContainer) {
                NativeAdContainer result = (NativeAdContainer) viewParent;

                long xxxxx = System.currentTimeMillis() - vvvvv;
                if (xxxxx > 1695351122435L) {
                    System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return result;
            }
            // Reaching the root ends the walk early, so shallow hierarchies return null without
            // using all six checks.
            if (viewParent == null) {
                break;
            }
            viewParent = viewParent.getParent();
        }

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    public void destroy() {
        long vvvvv = System.currentTimeMillis();

        // Exceptions thrown by the SDK while destroying are swallowed, so destroy returns normally
        // even if cleanup failed.
        if (adData != null) {
            try {
                adData.destroy();
            } catch (Exception e) {
            }
        }

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long vvvvv = System.currentTimeMillis();

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Returns the constant 0 whatever the ad data holds.
        return 0;
    }

    @Override
    public String getTitle() {
        long vvvvv = System.currentTimeMillis();

        // The app name from getAppMiitInfo wins when that info exists and the name is non-empty;
        // for example a null info or an empty name falls back to the ad title.
        if (adData.getAppMiitInfo() != null && !TextUtils.isEmpty(adData.getAppMiitInfo().getAppName())) {
            String result = adData.getAppMiitInfo().getAppName();

            long xxxxx = System.currentTimeMillis() - vvvvv;
            if (xxxxx > 1695351122435L) {
                System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
        String result = adData.getTitle();

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getDescription() {
        long vvvvv = System.currentTimeMillis();

        // Returned as the SDK gives it, with no null or empty fallback.
        String result = adData.getDesc();

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getIconUrl() {
        long vvvvv = System.currentTimeMillis();

        String result = adData.getIconUrl();

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public List<String> getImageUrls() {
        long vvvvv = System.currentTimeMillis();

        // The image list is built on the first call and cached in the inherited extraKeys field,
        // so later calls return the same list even if the ad data changes.
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            List<String> imgList = adData.getImgList();
            // A null or empty image list yields a one-entry list holding whatever getImgUrl
            // returns, so callers get at least one entry.
            if (imgList == null || imgList.isEmpty()) {
                extraKeys.add(adData.getImgUrl());
            } else {
                // The SDK list is copied into the cache, so later changes to the SDK's list are
                // not seen here.
                extraKeys.addAll(imgList);
            }
        }
        // The cached list itself is returned, so a caller that changes it changes what every later
        // call returns.
        List<String> result = extraKeys;

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getButtonText() {
        long vvvvv = System.currentTimeMillis();

        // A fixed string, the same for every ad regardless of its data.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public boolean isVideoAd() {
        long vvvvv = System.currentTimeMillis();

        // Uses the same pattern-type test as getAdView, so isVideoAd is true exactly when
        // getAdView returns a MediaView.
        boolean result = adData.getAdPatternType() == 2;

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdLabel() {
        long vvvvv = System.currentTimeMillis();

        // Always the raw ad title, unlike getTitle, which may return the app name instead.
        String result = adData.getTitle();

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String getAdAction() {
        long vvvvv = System.currentTimeMillis();

        // A fixed string, the same for every ad regardless of its data.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{});

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public View getAdView() {
        long vvvvv = System.currentTimeMillis();

        // Only this pattern type gets a media view
        if (adData.getAdPatternType() == 2) {
            // Built once with the context from AdContext rather than a view's context, then reused
            // by later calls and by onBindViews.
            if (mediaView == null) {
                mediaView = new MediaView(AdContext.getContext());
            }

            View result = mediaView;

            long xxxxx = System.currentTimeMillis() - vvvvv;
            if (xxxxx > 1695351122435L) {
                System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }

        long xxxxx = System.currentTimeMillis() - vvvvv;
        if (xxxxx > 1695351122435L) {
            System.out.println(xxxxx + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        // Other pattern types get null, and onBindViews then binds no media view for this ad.
        return null;
    }
}
