/*
 * Loads one feed ad from the recycler ad SDK for the inherited positionId and shows it through the
 * AdLoader base. On success, loadAd stores the first returned ad as a NativeRecyclerAd in the
 * shared nativeAdData field and calls onAdLoaded. An empty result or an SDK error records a
 * failure stat and calls loadNext instead. doShow acts only once nativeAdData is set: it gives the
 * wrapper the activity, renders it, then reports the show.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;

import com.meishu.sdk.core.ad.recycler.RecyclerAdData;
import com.meishu.sdk.core.ad.recycler.RecyclerAdListener;
import com.meishu.sdk.core.ad.recycler.RecyclerAdLoader;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.util.List;

/**
 * Meishu self-rendered feed loader (AdLoaderFactory2, ad type 1): loads one recycler ad, wraps it as native data
 * (NativeRecyclerAd) and draws it in the caller's container with the position's style.
 */
public class NativeAdLoader extends AdLoader {

    public NativeAdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        super(context, source, positionConfigItem, adListener, params, sceneAdId);
    }

    @Override
    protected void loadAd() {
        new RecyclerAdLoader(context, positionId, new RecyclerAdListener() {
            @Override
            public void onAdLoaded(List<RecyclerAdData> list) {
                // A null or empty list counts as a failure, and the return keeps the code from
                // wrapping a missing ad.
                if (list == null || list.isEmpty()) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    return;
                }
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
                // Only the first ad is kept; any others in the list are dropped.
                nativeAdData = new NativeRecyclerAd(list.get(0), adListener);
                if (adListener != null) {
                    adListener.onAdLoaded();
                }
            }

            @Override
            public void onAdError(int code, String message) {
                TagLogger.logError(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + code + message);
                loadFailStat(code, message);
                loadNext();
            }
        }).loadAd();
    }

    @Override
    protected void doShow(Activity activity) {
        // Before a successful load, or after a failure, showing does nothing and fires no
        // callback.
        if (nativeAdData == null) {
            return;
        }
        ((NativeRecyclerAd) nativeAdData).setActivity(activity);
        renderNativeView();
        // the recycler ad reports no exposure of its own: drawn in the container is shown
        if (adListener != null) {
            adListener.onAdShowed();
        }
    }
}
