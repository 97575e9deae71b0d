/*
 * Loads one feed ad from TTAdSdk, wraps it for native rendering and reports the result to the
 * listener. loadAd and getBidToken each build a fresh AdSlot through buildAdSlot2, which carries
 * the position id, reward callback data and any bid markup held in bidAdm. A successful load
 * stores the first returned TTFeedAd, which doShow, getRawAdJson and destroy then rely on, so
 * loadAd must succeed before those are used. getRawAdJson reads that ad's raw JSON by reflection
 * and serves as the advertiser information.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.List;

import org.json.JSONObject;

public class FeedAdLoader extends CsjBidLoader {

    private TTFeedAd ttFeedAd;

    @Override
    protected Object getAdvertisersInformation() throws Throwable {
        return getRawAdJson();
    }

    public FeedAdLoader(Context context, AdSource rootAdSource, PositionConfigBean.PositionConfigItem sourceConfig, IAdListener adListener, AdWorkerParams adWorkerParams,String sceneAdId) {
        super(context, rootAdSource, sourceConfig, adListener,adWorkerParams,sceneAdId);
        // Set at construction, so buildAdSlot2 requests render control for this loader unless the
        // flag is cleared later.
        renderControlEnabled = true;
    }

    private AdSlot buildAdSlot2() {

        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(positionId)
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setImageAcceptedSize(640, 320)
                //用户透传
                .setUserID(makeRewardCallbackUserid())
                //奖励扩展信息
                .setMediaExtra(makeRewardCallbackExtraData())
                .setOrientation(1);
        // Shared CSJ parameters are applied first, and render control and bid markup are added
        // after them.
        applyCsjParams(builder);

        if(renderControlEnabled){
            builder.supportRenderControl();
        }

        // Without markup the slot is a plain load; with markup from a won bid, the SDK loads that
        // bid's ad.
        if (!TextUtils.isEmpty(bidAdm)) {
            builder.withBid(bidAdm);
        }

        return builder.build();
    }

    @Override
    protected String getBidToken() {
        // The token slot matches the one loadAd sends, except that bidAdm may not be set yet.
        return TTAdSdk.getAdManager().getBiddingToken(buildAdSlot2(),false,5);
    }

    @Override
    protected void loadAd() {
        TTAdNative mTTAdNative2 = createAdNative2();

        mTTAdNative2.loadFeedAd(buildAdSlot2(), new TTAdNative.FeedAdListener() {

            @Override
            public void onError(int errCode, String msg) {
                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + errCode
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
                // Control passes to the next source before the failure statistic is recorded.
                loadNext();
                loadFailStat(errCode + StringDecoder.decode(new byte[]{}, new byte[]{}) + msg);
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {

                TagLogger.logInfo(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + sceneAdId
                        + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId);
                // A null or empty list hands off to the next source without a fail statistic. When
                // several ads arrive, only the first is kept.
                if (list==null || list.isEmpty()) {
                    loadNext();
                } else {
                    ttFeedAd = list.get(0);
                    nativeAdData = new NativeAdAdapter(ttFeedAd, adListener,FeedAdLoader.this);
                    // Statistics ids come from the same first ad's media extra info.
                    applyStatisticsIds(list.get(0).getMediaExtraInfo());
                    if(adListener !=null)
                        adListener.onAdLoaded();
                }
            }


        });
    }

    @Override
    protected void doShow(Activity activity) {
        renderNativeView();
    }


    //通过反射读取广告原始数据
    protected JSONObject getRawAdJson() throws Throwable {
        // Reads a named field declared on the ad's superclass, then calls a no-argument method on
        // that field's value. A missing member, a null value or a non-JSON result throws to the
        // caller, and ttFeedAd is null if no ad has loaded.
        Field f = ttFeedAd.getClass().getSuperclass().getDeclaredField(StringDecoder.decode(new byte[]{}, new byte[]{}));
        f.setAccessible(true);
        Object mRawAdData = f.get(ttFeedAd);
        Method method = mRawAdData.getClass().getDeclaredMethod(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return (JSONObject) method.invoke(mRawAdData);
    }

    @Override
    public void destroy(){
        super.destroy();
        // The null check lets destroy run twice, or before any load, without error. Clearing the
        // field drops the ad reference.
        if(ttFeedAd!= null){
            ttFeedAd.destroy();
            ttFeedAd = null;
        }
    }
}
