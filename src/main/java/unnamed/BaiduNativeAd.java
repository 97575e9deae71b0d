/*
 * Wraps one native ad response from the Baidu mobile ads SDK in the BaseNativeAd contract,
 * exposing its text, images, button text and optional video view. Binding goes from onBindView to
 * onBindViews, which registers the views with the response. The interaction listener then forwards
 * exposure and click events through notifyShowed and notifyClicked. The image list is built once
 * and cached in extraKeys, and the video view is built once and cached in videoView.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.XNativeView;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.baiducore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 百度信息流广告
 */
public class BaiduNativeAd extends BaseNativeAd<NativeResponse> {
    /**
     * Used only to construct the XNativeView in getAdView; the button text reads resources through
     * AdContext instead.
     */
    private final Context context;

    /**
     * Every getter below reads from adData, so it must be non-null before any of them are called;
     * only onBindViews checks it.
     */
    public BaiduNativeAd(Context context, NativeResponse data, IAdListener listener) {
        super(data, listener);
        this.context = context;
    }

    @Override
    protected void onBindView(ViewGroup container, View view) {
        // Looks up, through reflection, a method declared directly on BaseNativeAd that takes a
        // ViewGroup and a List. Only when that lookup fails does it bind here. getDeclaredMethod
        // ignores methods BaseNativeAd inherits from its own superclasses.
        long root_time = System.currentTimeMillis();
        boolean hasMethod = false;
        try {
            BaseNativeAd.class.getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}), ViewGroup.class, List.class);
            hasMethod = true;
        } catch (NoSuchMethodException e) {
            // The exception is only printed, so a failed lookup leaves hasMethod false and
            // continues to the fallback below.
            e.printStackTrace();
        }
        // The single view becomes a one-element click list, so a view V is bound exactly as
        // onBindViews(container, [V]) would bind it.
        if (!hasMethod) {
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            List<View> list = new ArrayList<>();
            list.add(view);
            onBindViews(container, list);
        }
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    protected void onBindViews(ViewGroup container, List<View> clickViews) {
        long root_time = System.currentTimeMillis();
        // Nothing is registered when there is no response or no click view, so neither
        // notifyShowed nor notifyClicked can fire for this ad.
        if (adData == null || clickViews == null || clickViews.size() <= 0) {
            if(System.currentTimeMillis() - root_time > 1695351122417L) {
                 System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // If the first click view is neither a ViewGroup nor attached to a parent, container stays
        // null and is passed on as null.
        if (container == null) {
            // 未传容器时取第一个点击视图或其父视图
            View firstView = clickViews.get(0);
            if (firstView instanceof ViewGroup) {
                container = (ViewGroup) firstView;
            } else if (firstView.getParent() != null) {
                container = (ViewGroup) firstView.getParent();
            }
        }
        // The anonymous listener can only capture an effectively final local, and container may
        // have been reassigned above, so it is copied here.
        final View exposeView = container;
        // The same click list is passed for both view-list parameters, so every click view gets
        // the same handling.
        adData.registerViewForInteraction(container, clickViews, clickViews, new NativeResponse.AdInteractionListener() {
            @Override
            public void onADExposed() {
                long root_time = System.currentTimeMillis();
                TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Records the impression against the registration container, then notifies the
                // listener. Shown events therefore depend on the SDK calling onADExposed.
                adData.recordImpression(exposeView);
                notifyShowed();
                if(System.currentTimeMillis() - root_time > 1695351122417L) {
                     System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADStatusChanged() {
                long root_time = System.currentTimeMillis();
                TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(System.currentTimeMillis() - root_time > 1695351122417L) {
                     System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdUnionClick() {
                long root_time = System.currentTimeMillis();
                TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                if(System.currentTimeMillis() - root_time > 1695351122417L) {
                     System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onAdClick() {
                long root_time = System.currentTimeMillis();
                TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
                notifyClicked();
                if(System.currentTimeMillis() - root_time > 1695351122417L) {
                     System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }

            @Override
            public void onADExposureFailed(int reason) {
                long root_time = System.currentTimeMillis();
                if(System.currentTimeMillis() - root_time > 1695351122417L) {
                     System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
            }
        });
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public void destroy() {
        long root_time = System.currentTimeMillis();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override
    public int getLayoutId() {
        long root_time = System.currentTimeMillis();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return R.mipmap.sceneadsdk_module_baidu_ad_logo;
    }


    @Override
    public String getSourceId() {
        long root_time = System.currentTimeMillis();
        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + adData.getBaiduLogoUrl());
        String stringBuilder = adData.getBaiduLogoUrl();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return stringBuilder;
    }

    @Override
    public String getTitle() {
        long root_time = System.currentTimeMillis();
        String title;
        title = adData.getTitle();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return title;
    }

    @Override
    public String getDescription() {
        long root_time = System.currentTimeMillis();
        String des;
        des = adData.getDesc();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return des;
    }

    @Override
    public String getIconUrl() {
        long root_time = System.currentTimeMillis();
        String url = adData.getIconUrl();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    @Override
    public List<String> getImageUrls() {
        long root_time = System.currentTimeMillis();
        if (extraKeys == null) {
            extraKeys = new ArrayList<>();
            if (!TextUtils.isEmpty(adData.getImageUrl())) {
                extraKeys.add(adData.getImageUrl());
            } else if (adData.getMultiPicUrls() != null && adData.getMultiPicUrls().size() > 0) {
                extraKeys.addAll(adData.getMultiPicUrls());
            }
        }
        List<String> list = extraKeys;
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return list;
    }

    @Override
    public String getButtonText() {
        long root_time = System.currentTimeMillis();
        // Picks between two string resources by isVideoAd, so the wording follows the action type
        // rather than whether a video URL exists.
        String text = AdContext.getContext().getResources().getString(isVideoAd() ? R.string.baidu_ad_btn_ad_download : R.string.baidu_ad_btn_ad_detail);
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return text;
    }

    @Override
    public boolean isVideoAd() {
        long root_time = System.currentTimeMillis();
        // True only when the action type equals 2; any other value gives false.
        boolean res = adData.getAdActionType() == 2;
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    @Override
    public String getAdLabel() {
        long root_time = System.currentTimeMillis();
        String label;
        label = adData.getBrandName();
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return label;
    }

    @Override
    public String getAdAction() {
        long root_time = System.currentTimeMillis();
        // Returns a fixed string that does not depend on adData.
        String adAction = StringDecoder.decode(new byte[]{}, new byte[]{});
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return adAction;
    }

    /**
     * Created lazily by getAdView and reused for every later call.
     */
    protected XNativeView videoView;

    @Override
    public View getAdView() {
        long root_time = System.currentTimeMillis();
        // A video view is produced only when the URL is non-empty and the duration is positive;
        // for example, a URL with duration 0 returns null. The item is set before render so the
        // view draws this response. Settings made here apply only on the first build.
        if (!TextUtils.isEmpty(adData.getVideoUrl()) && adData.getDuration() > 0) {
            if (videoView == null) {
                videoView = new XNativeView(context);
                videoView.setShowProgress(true);
                videoView.setProgressBarColor(Color.GRAY);
                videoView.setProgressBackgroundColor(Color.BLACK);
                videoView.setProgressHeightInDp(1);
                videoView.setNativeItem(adData);
                videoView.render();
            }
            if(System.currentTimeMillis() - root_time > 1695351122417L) {
                 System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return videoView;
        }
        // Callers get null for image-only ads and must lay out images themselves from
        // getImageUrls.
        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        if(System.currentTimeMillis() - root_time > 1695351122417L) {
             System.out.println(System.currentTimeMillis() - root_time + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
