package com.telmeno.core.adcore.ad.loader;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.ad.view.style.NativeAdLayFactory;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;
import com.telmeno.core.adcore.global.AdSourceType;
import org.json.JSONObject;
import unnamed.AdStatisticsReporter;
import unnamed.BaseNativeAd;

/**
 * One ad network's loader for one position: the base every network loader extends.
 * The group (AdLoaderStratifyGroup) starts it with {@link #load()}; it prepares, waits for its SDK
 * ({@link #loadAfterInit()}) and calls the one load hook {@link #loadAd()}; a failure goes on with
 * {@link #loadNext()}; the winner is shown with {@link #show(Activity)} → {@link #doShow(Activity)}.
 */
public abstract class AdLoader {

    /** property: the loader takes part in (S2S) bidding. */
    public static final int PROPERTY_BID = 5;

    /** How many seconds a native interstitial counts down (a plain value of ours). */
    private static final int INTERACTION_COUNTDOWN_SECONDS = 5;

    protected final String AD_LOG_TAG;

    protected Context context;
    protected Application application;
    protected AdSource source;
    protected String positionId;
    protected int positionType;
    protected int adStyle;
    protected String sceneAdId;
    protected IAdListener adListener;
    protected AdWorkerParams params;

    protected StatisticsAdBean mStatisticsAdBean;
    /** The loaded native ad's data (native loaders), drawn by a render of the position's style. */
    protected BaseNativeAd<?> nativeAdData;

    /** 0: default, 1: muted. */
    protected int mutedConfig;
    protected boolean isTimeOut;
    protected boolean loadSucceed;
    protected int property;
    protected String ip;
    /** How long (ms) the group waits for this loader. */
    protected long bestWaiting;
    protected boolean mIsClick;
    protected boolean mIsNotifyShowEvent;

    /**
     * Bidding, one name each (every network's bid answer lands here through {@link #applyBidResult}):
     * the bid token/markup, the bid price, the win/loss notice URL (or JSON list of URLs),
     * the loader that won against this one and the price it won with.
     */
    protected String bidToken;
    protected Double bidEcpm;
    protected String winNoticeUrl;
    protected String lossNoticeUrl;
    protected AdLoader winnerLoader;
    protected double winnerPrice;
    protected String targetCSJPrimeId;
    protected String randomCsjSeqId;

    private double curADSourceEcpmPrice;
    /** This loader's own bidding type, from its config item (1: S2S). */
    private int biddingType;
    private boolean isShow;
    private AdLoader nextLoader;
    private AdLoaderStratifyGroup parentAdLoaderStratifyGroup;

    public AdLoader(Context context, AdSource source, PositionConfigBean.PositionConfigItem positionConfigItem,
                    IAdListener adListener, AdWorkerParams params, String sceneAdId) {
        this.AD_LOG_TAG = getClass().getSimpleName();
        this.context = context;
        this.application = context != null ? (Application) context.getApplicationContext() : null;
        this.source = source;
        if (positionConfigItem != null) {
            this.positionId = positionConfigItem.getAdId();
            this.positionType = positionConfigItem.getAdPositionType();
            this.adStyle = positionConfigItem.getAdStyle();
            this.property = positionConfigItem.getProperty();
            this.biddingType = positionConfigItem.getBiddingType();
            AdLoaderConfig.getInstance().setBiddingType(positionConfigItem.getBiddingType());
        }
        this.adListener = adListener;
        this.params = params;
        this.sceneAdId = sceneAdId;
        this.mStatisticsAdBean = new StatisticsAdBean();
        this.mStatisticsAdBean.setPositionId(positionId);
        this.mStatisticsAdBean.setSceneAdId(sceneAdId);
        this.mStatisticsAdBean.setSourceType(source != null ? source.getSourceType() : null);
        this.mStatisticsAdBean.setAdPositionType(positionType);
        this.mStatisticsAdBean.setAdStyle(adStyle);
        if (positionConfigItem != null) {
            this.mStatisticsAdBean.setAdType(positionConfigItem.getAdType());
        }
    }

    /**
     * The one load hook: ask the network for this position's ad. Loaders that load in
     * {@link #loadAfterInit()} itself leave it empty.
     */
    protected void loadAd() {
    }

    /** Shows the loaded ad. */
    protected abstract void doShow(Activity activity);

    /** The kind of ad this loader delivers; by default told from the loader (AdSourceTypeResolver). */
    protected AdSourceType getAdSourceType() {
        return AdSourceTypeResolver.resolve(this);
    }

    /** Starts this loader: prepare, then load once the SDK is ready. */
    public void load() {
        prepareLoad();
        loadAfterInit();
    }

    /** Runs before the load; loaders override it to read their config. */
    protected void prepareLoad() {
    }

    /** Runs once the SDK is ready: loads now unless the bid must answer first. */
    protected void loadAfterInit() {
        if (!isBiddingMode()) {
            startLoad();
        }
    }

    /** Calls the load hook. */
    protected void startLoad() {
        loadAd();
    }

    /**
     * Tries the next loader of the group; at the end of the chain tells the listener the load failed, with the
     * reason the loader records: posted, as loaders also record it (loadFailStat) just after calling loadNext.
     */
    protected void loadNext() {
        if (isTimeOut) {
            return;
        }
        if (nextLoader != null) {
            nextLoader.load();
        } else if (adListener != null) {
            new Handler(Looper.getMainLooper()).post(() -> adListener.onAdFailed(mStatisticsAdBean.getLoadFailReason()));
        }
    }

    protected void loadFailStat(String reason) {
        mStatisticsAdBean.setLoadFailReason(reason);
        Log.w(AD_LOG_TAG, "load failed " + positionId + " " + reason);
        AdStatisticsReporter.reportAdError(mStatisticsAdBean, new ErrorInfo(-1, reason));
    }

    protected void loadFailStat(int code, String message) {
        loadFailStat(code + "-" + message);
    }

    protected void showFailStat(String reason) {
        mStatisticsAdBean.setShowFailReason(reason);
        Log.w(AD_LOG_TAG, "show failed " + positionId + " " + reason);
    }

    /** Shows the ad once. */
    public void show(Activity activity) {
        isShow = true;
        com.telmeno.core.adcore.ad.loader.cache.ShownAdStatistics.getInstance().put(mStatisticsAdBean.getSessionId(), mStatisticsAdBean);
        unnamed.ReporterHub.getInstance().dispatch(this);
        doShow(activity);
    }

    /** A line describing the loaded ad: network, ad id, price. */
    public String getAdInfo() {
        return (source != null ? source.getSourceType() : "") + " " + positionId + " " + getEcpm();
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isBiddingMode() {
        return property == PROPERTY_BID;
    }

    /** S2S bidding: the bid is placed by the app's server (this loader's bidding type 1). */
    protected boolean isBiddingModeS2s() {
        return isBiddingMode() && biddingType == 1;
    }

    public AdSource getSource() {
        return source;
    }

    public String getPositionId() {
        return positionId;
    }

    public int getPositionType() {
        return positionType;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /** The loaded native ad's data, or null. */
    public BaseNativeAd<?> getNativeAdData() {
        return nativeAdData;
    }

    public StatisticsAdBean getStatisticsAdBean() {
        return mStatisticsAdBean;
    }

    /** The user id a server-side reward callback carries. */
    protected String makeRewardCallbackUserid() {
        return sceneAdId != null ? sceneAdId : "";
    }

    /** The extra JSON a server-side reward callback carries: position and scene. */
    protected String makeRewardCallbackExtraData() {
        JSONObject json = new JSONObject();
        try {
            json.put("positionId", positionId);
            json.put("sceneAdId", sceneAdId);
            json.put("sourceType", source != null ? source.getSourceType() : null);
        } catch (Exception e) {
            Log.w(AD_LOG_TAG, e);
        }
        return json.toString();
    }

    public void destroy() {
        onDestroy();
    }

    protected void onDestroy() {
    }

    /** The screen showing the ad came back to the front. */
    public void resume() {
        onResume();
    }

    protected void onResume() {
    }

    protected void onStop() {
    }

    protected boolean isVideo() {
        return false;
    }

    public boolean isSupportCache() {
        return false;
    }

    public boolean isSupportCalculateECPM() {
        return false;
    }

    protected boolean isSupportC2s() {
        return false;
    }

    /** The SDK's ad object holding the advertiser's details; read by setAdvertisersEvent. */
    protected Object getAdvertisersInformation() throws Throwable {
        return null;
    }

    /** Fills the statistics bean with the advertiser's details; the SDK's private fields may be missing. */
    protected void setAdvertisersEvent() {
        try {
            Object info = getAdvertisersInformation();
            if (info != null) {
                mStatisticsAdBean.setAdvertisersInformation(info.toString());
            }
        } catch (Throwable e) {
            mStatisticsAdBean.setAdReflectionAbnormalClassName(e.getClass().getName());
        }
    }

    /** Draws the loaded native ad in the caller's container (params' banner container) with its style's render. */
    protected void renderNativeView() {
        ViewGroup container = params.getBannerContainer();
        INativeAdRender render = wrapperRender(
                NativeAdLayFactory.getNativeAdRender(adStyle, context, container, nativeAdData));
        render.setNativeDate(nativeAdData);
        container.removeAllViews();
        container.addView(render.getAdContainer());
    }

    /** Shows the loaded native ad as an interstitial over the activity, counting down; closed by its close button. */
    protected void renderNativeInteraction(Activity activity) {
        ViewGroup root = activity.findViewById(android.R.id.content);
        IInteractionAdRender render = wrapperRender(
                NativeAdLayFactory.getInteractionRender(adStyle, activity, root, nativeAdData));
        render.setNativeDate(nativeAdData);
        View view = render.getAdContainer();
        root.addView(view);
        countdown(render, INTERACTION_COUNTDOWN_SECONDS);
        View closeBtn = render.getCloseBtn();
        if (closeBtn != null) {
            closeBtn.setOnClickListener(v -> {
                root.removeView(view);
                adListener.onAdClosed();
            });
        }
    }

    /** Renders the interstitial's countdown once a second, from {@code second} down to -1 (its end). */
    private void countdown(IInteractionAdRender render, int second) {
        render.renderCountdownTime(second);
        if (second >= 0) {
            render.getAdContainer().postDelayed(() -> countdown(render, second - 1), 1000);
        }
    }

    /** The render a native ad of this loader is drawn with; a network may wrap the style's render in its own. */
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        return render;
    }

    /** The render a native interstitial of this loader is drawn with; a network may wrap it in its own. */
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        return render;
    }

    /** The price (yuan) this source bid or reported for the loaded ad. */
    protected void setCurADSourceEcpmPrice(double price) {
        this.curADSourceEcpmPrice = price;
        mStatisticsAdBean.setEcpm(price);
    }

    public double getEcpm() {
        return curADSourceEcpmPrice;
    }

    /** The price that counts: the bid price when bidding, else the reported price. */
    protected double getEcpmByProperty() {
        return isBiddingMode() && bidEcpm != null ? bidEcpm : curADSourceEcpmPrice;
    }

    /** Stores a bid's answer (token, price, win/loss notice URLs) and loads the ad it names. */
    protected void applyBidResult(String token, double price, String winUrl, String lossUrl) {
        if (isTimeOut) {
            return;
        }
        this.bidToken = token;
        this.bidEcpm = price;
        this.winNoticeUrl = winUrl;
        this.lossNoticeUrl = lossUrl;
        setCurADSourceEcpmPrice(price);
        startLoad();
    }

    /** This loader won the auction against {@code loader} (may be null): the win price is its own. */
    protected void biddingECPMWin(AdLoader loader) {
        this.winnerLoader = this;
        this.winnerPrice = getEcpmByProperty();
        BidRecordManager.getInstance().recordWin(this);
        sendWinNotices();
    }

    /** This loader lost the auction to {@code loader}. */
    protected void biddingECPMLoss(AdLoader loader) {
        this.winnerLoader = loader;
        this.winnerPrice = loader != null ? loader.getEcpmByProperty() : 0;
        sendLossNotices();
    }

    /** Tells the bid service this loader won (calls winNoticeUrl); the bidding loaders fill it in. */
    protected void sendWinNotices() {
    }

    /** Tells the bid service this loader lost (calls lossNoticeUrl); the bidding loaders fill it in. */
    protected void sendLossNotices() {
    }

    /** An S2S bid was won but the SDK then had no ad. */
    protected void biddingS2sHadLoadGetNoAD() {
        loadFailStat("bidding no ad");
    }

    public AdLoaderStratifyGroup getParentAdLoaderStratifyGroup() {
        return parentAdLoaderStratifyGroup;
    }

    void setParentAdLoaderStratifyGroup(AdLoaderStratifyGroup group) {
        this.parentAdLoaderStratifyGroup = group;
    }

    void setNextLoader(AdLoader nextLoader) {
        this.nextLoader = nextLoader;
    }

    void setAdListener(IAdListener adListener) {
        this.adListener = adListener;
    }

    void setTimeOut(boolean timeOut) {
        this.isTimeOut = timeOut;
    }

    /** Shows a message in debug builds only. */
    protected void debugToast(String message) {
        if (application != null && !TextUtils.isEmpty(message)
                && (application.getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_DEBUGGABLE) != 0) {
            Toast.makeText(application, message, Toast.LENGTH_SHORT).show();
        }
    }
}
