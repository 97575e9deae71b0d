/*
 * Wraps one recycler feed ad item from the ad SDK so the shared BaseNativeAd interface can show
 * it. Its text, icon, first image, label and video flag are read straight from adData. onBindViews
 * registers the caller's views as click targets, passes clicks on through notifyClicked, and for
 * video items also binds the media view to the same container. setActivity should be called before
 * binding, because the stored activity is passed to the SDK when views are bound.
 */
package unnamed;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdMediaListener;
import com.meishu.sdk.core.ad.recycler.RecylcerAdInteractionListener;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.bingomobicore.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 图片信息流广告
 */
public class NativeRecyclerAd extends BaseNativeAd<RecyclerAdData> {

    private Activity activity;

    public NativeRecyclerAd(RecyclerAdData nativeExpressADView, IAdListener adListener) {
        super(nativeExpressADView, adListener);
    }

    @Override
    public void destroy() {
        // Any exception thrown while destroying the SDK item is caught and dropped, so destroy
        // never passes a failure up to the caller.
        if (null != adData) {
            try {
                adData.destroy();
            } catch (Exception e) {
            }
        }
    }

    /**
     * The stored activity is passed to bindAdToView. If it is not set before onBindViews runs,
     * null is passed.
     */
    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onBindViews(ViewGroup container, List<View> nativeViews) {
        List<View> views = new ArrayList<>();
        // Does nothing unless there is ad data and at least one view to bind.
        if (null != adData && nativeViews != null && nativeViews.size() > 0) {
            // Without a container, one is taken from the first view: the view itself if it is a
            // ViewGroup, otherwise its parent. If it has no parent, the container stays null.
            if (container == null) {
                View realAdView = nativeViews.get(0);
                if (realAdView instanceof ViewGroup) {
                    container = (ViewGroup) realAdView;
                } else {
                    if (realAdView.getParent() == null) {
                        container = null;
                    } else {
                        container = (ViewGroup) realAdView.getParent();
                    }
                }
            }
            //点击事件(点击按钮标签 和图片容器)
            views.addAll(nativeViews);
            adData.bindAdToView(activity, container, views,
                new RecylcerAdInteractionListener() {
                    @Override
                    public void onAdClicked() {
                        notifyClicked();
                    }
                });
            //设置广告播放监听
            if (adData.getAdPatternType() == 2) { // 只有视频广告才需要绑定播放器和关联自动播放与否
                adData.bindMediaView(container, new RecyclerAdMediaListener() {
                    @Override
                    public void onVideoStart() {

                    }

                    @Override
                    public void onVideoPause() {

                    }

                    @Override
                    public void onVideoResume() {

                    }

                    @Override
                    public void onVideoCompleted() {

                    }

                    @Override
                    public void onVideoError() {

                    }

                    @Override
                    public void onVideoLoaded() {

                    }
                });
            }
        }
    }


    @Override
    public int getLayoutId() {
        return R.mipmap.sceneadsdk_module_bingomobi_ad_tag;
    }

    @Override
    public String getTitle() {
        return adData.getTitle();
    }

    @Override
    public String getDescription() {
        return adData.getContent();
    }

    @Override
    public String getIconUrl() {
        return adData.getIconUrl();
    }

    @Override
    public List<String> getImageUrls() {
        // Built once on the first call and then returned from the cache. It holds at most the
        // first image URL, and is empty when the ad has no images.
        if (extraKeys == null) {
            extraKeys = new ArrayList<String>();
            String[] urls = adData.getImgUrls();
            if (urls != null && urls.length > 0) {
                extraKeys.add(urls[0]);
            }
        }
        return extraKeys;
    }

    @Override
    public String getButtonText() {
        return adData.getInteractionType() == 1 ? "" : "";
    }

    @Override
    public boolean isVideoAd() {
        // Uses the same pattern value, 2, that onBindViews uses to decide whether to bind the
        // media view.
        return adData.getAdPatternType() == 2;
    }

    @Override
    public String getAdLabel() {
        return adData.getFrom();
    }

    @Override
    public String getAdAction() {
        return "bingomobi";
    }

    @Override
    public View getAdView() {
        return null;
    }
}
