/*
 * Base loader for TTAdSdk ad requests that can run either a direct load or a server-to-server bid
 * first. In bidding mode loadAfterInit sends the subclass's getBidToken to CsjBiddingClient, and a
 * good response reaches applyBidResult with the markup, price and notice URL lists. Failures are
 * posted to the main thread, where handleLoadFail moves to the next loader, records a stat and
 * sends loss notices. prepareLoad writes the price into bidAdm before the base load runs, and
 * buildAdSlot attaches bidAdm with withBid, so bidAdm has to be set before the slot is built. Win
 * and loss notice URLs are kept as JSON array strings and fetched one by one with NetRequest; the
 * loss URLs first get the winner's price and source code substituted in.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import com.alibaba.fastjson.JSON;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ScreenUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.csjcore.bidding.pb.CSJS2SBiddingBean;

import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply getBidToken and build their requests from buildAdSlot and createAdNative2;
 * they may override applyCsjParams and getAdTarget to add slot fields or expose the loaded ad
 * object.
 */
public abstract class CsjBidLoader extends AdLoader {

    /**
     * Bid markup from the S2S response, assigned in processResponse. prepareLoad rewrites its
     * price token, and buildAdSlot passes it to withBid only when it is non-empty.
     */
    protected String bidAdm;
    /**
     * When true, buildAdSlot calls supportRenderControl on the builder; nothing in this class sets
     * it, so it stays false unless a subclass sets it.
     */
    protected boolean renderControlEnabled;

    protected CsjBidLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkerParams, String str) {
        super(context,adSource,positionConfigItem,adListener,adWorkerParams,str);
    }

    @Override
    protected void prepareLoad() {
        long currentTimeMillis = System.currentTimeMillis();
        // bidEcpm is divided by 1000 and then by 100, for example 250000 gives 2.5; a null bidEcpm
        // gives 0, and that 0 is still written into the markup.
        double d = bidEcpm != null ? bidEcpm / 1000.0d / 100.0d : 0;
        // The price is written only when there is markup and the global config does not ask to
        // skip it; otherwise bidAdm is left unchanged and only a log line is written.
        if (bidAdm != null && !AdLoaderConfig.getInstance().skipAdmPriceReplace()) {
            String str = bidAdm;
            String decode = StringDecoder.decode(new byte[0], new byte[0]);
            String valueOf = String.valueOf(d);
            // String.replace matches the decoded token literally rather than as a regex, and it
            // replaces every occurrence in the markup.
            bidAdm = str.replace(decode, valueOf);
            TagLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]) + getSceneAdId() + StringDecoder.decode(new byte[0], new byte[0]) + getPositionId() + StringDecoder.decode(new byte[0], new byte[0]) + d + StringDecoder.decode(new byte[0], new byte[0]));
        } else {
            TagLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]) + getSceneAdId() + StringDecoder.decode(new byte[0], new byte[0]) + getPositionId() + StringDecoder.decode(new byte[0], new byte[0]));
        }
        // The base load runs after the rewrite, so whatever it builds from bidAdm already carries
        // the price.
        super.prepareLoad();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Starts from the full app screen size, in pixels for the image size and in dp for the express
     * view size. It asks for a single ad with deep links, portrait orientation (1) and the
     * reward-callback user id and extra data, then adds prime-rit fields, render control and bid
     * markup before building.
     */
    protected AdSlot buildAdSlot() {
        long currentTimeMillis = System.currentTimeMillis();
        int appScreenWidth = ScreenUtils.getAppScreenWidth();
        int appScreenHeight = ScreenUtils.getAppScreenHeight();
        AdSlot.Builder supportDeepLink = new AdSlot.Builder().setCodeId(positionId).setSupportDeepLink(true);
        AdSlot.Builder imageAcceptedSize = supportDeepLink.setAdCount(1).setImageAcceptedSize(appScreenWidth, appScreenHeight);
        float screenWidth = (float) appScreenWidth;
        float px2dp = SizeUtils.px2dp(screenWidth);
        float screenHeight = (float) appScreenHeight;
        AdSlot.Builder expressViewAcceptedSize = imageAcceptedSize.setExpressViewAcceptedSize(px2dp, SizeUtils.px2dp(screenHeight));
        AdSlot.Builder mediaExtra = expressViewAcceptedSize.setUserID(makeRewardCallbackUserid()).setMediaExtra(makeRewardCallbackExtraData());
        AdSlot.Builder orientation = mediaExtra.setOrientation(1);
        // Runs on the same builder before build(), so anything an override adds ends up in the
        // slot.
        applyCsjParams(orientation);
        if (renderControlEnabled) {
            orientation.supportRenderControl();
        }
        // Markup is attached only when present, so non-bidding loads send a slot without an adm.
        if (!TextUtils.isEmpty(bidAdm)) {
            orientation.withBid(bidAdm);
        }
        // Splash loads with a banner container use the container's size instead. For example, a
        // 1080x1920 px container gives an image size of 1080x1920, and at a density of 3, px2dp
        // gives an express size of 360x640.
        if (getAdSourceType() == AdSourceType.SPLASH && params != null) {
            ViewGroup bannerContainer = params.getBannerContainer();
            if (bannerContainer != null) {
                int width = bannerContainer.getWidth();
                int height = bannerContainer.getHeight();
                // A container that has not been laid out yet reports 0 width or height; in that
                // case the slot keeps the same screen-sized values it already had.
                if (width <= 0 || height <= 0) {
                    orientation.setImageAcceptedSize(appScreenWidth, appScreenHeight);
                    orientation.setExpressViewAcceptedSize(SizeUtils.px2dp(screenWidth), SizeUtils.px2dp(screenHeight));
                } else {
                    orientation.setImageAcceptedSize(width, height);
                    orientation.setExpressViewAcceptedSize(SizeUtils.px2dp((float) width), SizeUtils.px2dp((float) height));
                }
            }
        }
        AdSlot build = orientation.build();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return build;
    }

    /**
     * When prime rit is enabled in the global config, the base-class fields targetCSJPrimeId and
     * randomCsjSeqId go into the slot; otherwise the builder is left untouched and only the
     * position is logged.
     */
    protected void applyCsjParams(AdSlot.Builder builder) {
        long currentTimeMillis = System.currentTimeMillis();
        if (AdLoaderConfig.getInstance().isPrimeRitEnabled()) {
            TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]) + targetCSJPrimeId + StringDecoder.decode(new byte[0], new byte[0]) + randomCsjSeqId);
            builder.setPrimeRit(targetCSJPrimeId).setAdloadSeq(randomCsjSeqId);
        } else {
            TagLogger.logInfo(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]) + positionId + StringDecoder.decode(new byte[0], new byte[0]));
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Creates a new TTAdNative on each call from the SDK's shared ad manager, bound to this
     * loader's context.
     */
    protected TTAdNative createAdNative2() {
        long currentTimeMillis = System.currentTimeMillis();
        TTAdNative createAdNative = TTAdSdk.getAdManager().createAdNative(context);
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return createAdNative;
    }

    /**
     * Returns true unconditionally, so eCPM calculation is always reported as supported for every
     * subclass.
     */
    @Override
    public boolean isSupportCalculateECPM() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    @Override
    protected void sendWinNotices() {
        long currentTimeMillis = System.currentTimeMillis();
        // Notices go out only in bidding mode and only when a URL list was stored; winNoticeUrl
        // holds a JSON array string, because processResponse serialises the list before passing it
        // on.
        if (winNoticeUrl != null && isBiddingMode()) {
            List<String> parseArray = JSON.parseArray(winNoticeUrl, String.class);
            // A null parse result skips sending. Each URL is requested on its own, and its
            // response or error is only logged.
            if (parseArray != null) {
                for (String str : parseArray) {
                    ((NetRequest) NetRequest.builder(AdContext.getContext()).url(str).success(new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            onWinNoticeResponse(response);
                        }
                    }).fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            onWinNoticeError(volleyError);
                        }
                    }).build()).request();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs that a win notice succeeded; the response body is ignored.
     */
    private void onWinNoticeResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs that a win notice failed; the VolleyError is not inspected.
     */
    private void onWinNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG,StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Works out a short code for the winning loader's source type, then fills three tokens in each
     * loss URL before requesting it. With no winnerLoader, or a source type that matches none of
     * the six cases, the code stays an empty string.
     */
    @Override
    protected void sendLossNotices() {
        long currentTimeMillis = System.currentTimeMillis();
        if (lossNoticeUrl != null && isBiddingMode()) {
            String str = "";
            if (winnerLoader != null) {
                String sourceType = winnerLoader.getSource().getSourceType();
                // 65535 matches no branch below, so an unmatched type leaves str empty.
                char c = 65535;
                // Compares the hash first and then confirms with equals, because different strings
                // can share a hash code.
                switch (sourceType.hashCode()) {
                    case -1818601297:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 5;
                            break;
                        }
                        break;
                    case -660666483:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 4;
                            break;
                        }
                        break;
                    case 70423:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 0;
                            break;
                        }
                        break;
                    case 72581929:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 1;
                            break;
                        }
                        break;
                    case 93498907:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 2;
                            break;
                        }
                        break;
                    case 1202078029:
                        if (sourceType.equals(StringDecoder.decode(new byte[0], new byte[0]))) {
                            c = 3;
                            break;
                        }
                        break;
                }
                if (c == 0) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (c == 1) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (c == 2) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (c == 3) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (c == 4) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                } else if (c == 5) {
                    str = StringDecoder.decode(new byte[0], new byte[0]);
                }
            }
            // lossNoticeUrl is a JSON array string built in processResponse; a null parse result
            // sends nothing.
            List<String> parseArray = JSON.parseArray(lossNoticeUrl, String.class);
            if (parseArray != null) {
                for (String replace : parseArray) {
                    // The three replacements run in sequence on the result of the previous one: a
                    // fixed token first, then winnerPrice as a string, then the source code found
                    // above.
                    String replace2 = replace.replace(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])).replace(StringDecoder.decode(new byte[0], new byte[0]), String.valueOf(winnerPrice)).replace(StringDecoder.decode(new byte[0], new byte[0]), str);
                    // Logs the winner price and source code used for this URL.
                    TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]) + winnerPrice + StringDecoder.decode(new byte[0], new byte[0]) + str);
                    ((NetRequest) NetRequest.builder(AdContext.getContext()).url(replace2).success(new Response.Listener<String>() {
                        @Override
                        public void onResponse(String response) {
                            onLossNoticeResponse(response);
                        }
                    }).fail(new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError volleyError) {
                            onLossNoticeError(volleyError);
                        }
                    }).build()).request();
                }
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a successful loss notice; the response body is ignored.
     */
    private void onLossNoticeResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a failed loss notice; the error is not inspected.
     */
    private void onLossNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Called after a bid was won but the load returned no ad. After the base handling it requests
     * every loss URL with one token replaced, because there is no winner price or source to fill
     * in. Unlike sendLossNotices, no isBiddingMode check gates it here.
     */
    @Override
    protected void biddingS2sHadLoadGetNoAD() {
        long currentTimeMillis = System.currentTimeMillis();
        super.biddingS2sHadLoadGetNoAD();
        List<String> parseArray = JSON.parseArray(lossNoticeUrl, String.class);
        if (parseArray != null) {
            for (String replace : parseArray) {
                String replace2 = replace.replace(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0]));
                // Logs each final URL before it is requested.
                TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]) + replace2);
                ((NetRequest) NetRequest.builder(AdContext.getContext()).url(replace2).success(new Response.Listener<String>() {
                    @Override
                    public void onResponse(String response) {
                        onNoticeResponse(response);
                    }
                }).fail(new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError volleyError) {
                        onNoticeError(volleyError);
                    }
                }).build()).request();
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a successful no-ad notice; the response is ignored.
     */
    private void onNoticeResponse(String str) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Logs a failed no-ad notice; the error is not inspected.
     */
    private void onNoticeError(VolleyError volleyError) {
        long currentTimeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]));
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * In bidding mode an empty bid token fails at once with code 504, before any request.
     * Otherwise the token, positionId, sceneAdId and ip are sent to CsjBiddingClient. Non-bidding
     * loads go straight to startLoad.
     */
    @Override
    protected void loadAfterInit() {
        long currentTimeMillis = System.currentTimeMillis();
        if (isBiddingMode()) {
            if (TextUtils.isEmpty(getBidToken())) {
                String valueOf = String.valueOf(504);

                 // Even this synchronous failure goes through the main-thread post, so
                 // handleLoadFail always runs on that thread.
                 reportLoadFailAsync(valueOf, StringDecoder.decode(new byte[0], new byte[0]));

                long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                if (currentTimeMillis2 > 1695351121961L) {
                    System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                }
                return;
            }
            // The callback's thread is not fixed here, so onSuccess hands the response to the main
            // thread before it touches loader state.
            CsjBiddingClient.getInstance().requestBid(getBidToken(), positionId, sceneAdId, ip, new NetCallback<CSJS2SBiddingBean.Resp>() {
                @Override
                public void onSuccess(CSJS2SBiddingBean.Resp obj) {
                    long currentTimeMillis = System.currentTimeMillis();
                    postResponse(obj);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1695351121961L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Posts processResponse to the main thread so that bidAdm and the base-class bid
                // state are changed there.
                public void postResponse(final CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    HandlerUtils.postToMainThread(new Runnable() {
                        @Override
                        public void run() {
                            processResponse(resp);
                        }
                    });
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1695351121961L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // Success needs the status code to equal the decoded success value and the markup
                // to be non-empty. Any other status goes to the failure report, using the
                // response's own code.
                private void processResponse(CSJS2SBiddingBean.Resp resp) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String valueOf = String.valueOf(resp.getStatusCode());
                    if (TextUtils.isEmpty(valueOf)) {
                        valueOf = String.valueOf(512);
                    }
                    // bidAdm is assigned before the status check, so a failed response still
                    // replaces any earlier markup.
                    bidAdm = resp.getAdm();
                    if (StringDecoder.decode(new byte[0], new byte[0]).equals(valueOf) && !TextUtils.isEmpty(bidAdm)) {
                        try {
                            // The price goes through String.valueOf and Double.parseDouble, for
                            // example 3500 becomes 3500.0. The notice URL lists are turned back
                            // into JSON arrays, which sendWinNotices and sendLossNotices parse
                            // later.
                            CsjBidLoader.this.applyBidResult(bidAdm, Double.parseDouble(String.valueOf(resp.getPrice())), JSON.toJSONString(resp.getWinNoticeUrlList()), JSON.toJSONString(resp.getLossNoticeUrlList()));
                            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                            if (currentTimeMillis2 > 1695351121961L) {
                                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                            }
                            return;
                        } catch (Exception e2) {
                            // If parsing or applyBidResult throws, the code becomes 512 and
                            // control falls through to the failure report below.
                            valueOf = String.valueOf(512);
                        }
                    }
                    String desc = resp.getDesc();
                    // An empty description is replaced by a decoded default message.
                    CsjBidLoader.this.reportLoadFailAsync(valueOf, TextUtils.isEmpty(desc) ? StringDecoder.decode(new byte[0], new byte[0]) : desc);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1695351121961L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }

                // A transport-level failure reports code 510 with the callback's message, or a
                // decoded default when that message is empty.
                @Override
                public void onFail(String str) {
                    long currentTimeMillis = System.currentTimeMillis();
                    String valueOf = String.valueOf(510);
                    CsjBidLoader.this.reportLoadFailAsync(valueOf, TextUtils.isEmpty(str) ? StringDecoder.decode(new byte[0], new byte[0]) : str);
                    long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
                    if (currentTimeMillis2 > 1695351121961L) {
                        System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
                    }
                }
            });
        } else {
            startLoad();
        }
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1695351121961L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Posts to the main thread so that handleLoadFail runs there no matter which thread reported
     * the failure.
     */
    private void reportLoadFailAsync(final String str, final String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        HandlerUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                handleLoadFail(str, str2);
            }
        });
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Does nothing once isTimeOut is set. Otherwise it moves on with loadNext, records the code
     * and message joined by a decoded separator, and sends loss notices, in that order.
     */
    private void handleLoadFail(String str, String str2) {
        long currentTimeMillis = System.currentTimeMillis();
        if (isTimeOut) {
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351121961L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
            return;
        }
        loadNext();
        loadFailStat(str + StringDecoder.decode(new byte[0], new byte[0]) + str2);
        sendLossNotices();
        long currentTimeMillis3 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis3 > 1695351121961L) {
            System.out.println(currentTimeMillis3 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    /**
     * Reads two entries from the map under decoded keys and logs both. Each one is stored on
     * mStatisticsAdBean only if it is a String; other types and a null map are ignored.
     */
    protected void applyStatisticsIds(Map<String, Object> map) {
        long currentTimeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[0], new byte[0]));
            Object obj2 = map.get(StringDecoder.decode(new byte[0], new byte[0]));
            TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]) + obj);
            TagLogger.logDebug(AD_LOG_TAG+StringDecoder.decode(new byte[0], new byte[0]),StringDecoder.decode(new byte[0], new byte[0]) + obj2);
            if (obj instanceof String) {
                mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
            if (obj2 instanceof String) {
                mStatisticsAdBean.setCsjRequestId((String) obj2);
            }
        }
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
    }

    @Override
    protected void setAdvertisersEvent() {
        long currentTimeMillis = System.currentTimeMillis();
        JSONObject jSONObject = null;
        try {
            // The cast sits inside the try, so a value that is not a JSONObject ends up in the
            // catch, like any other failure.
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null && advertisersInformation.has(StringDecoder.decode(new byte[0], new byte[0]))) {
                // The nested object is parsed from a string field of the outer info, and two more
                // outer fields are copied into it.
                jSONObject = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[0], new byte[0]), StringDecoder.decode(new byte[0], new byte[0])));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), advertisersInformation.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                jSONObject.put(StringDecoder.decode(new byte[0], new byte[0]), advertisersInformation.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
            }
        } catch (Throwable th) {
            // On any failure it logs an error and records the class name of getAdTarget's result,
            // when that result is non-null.
            TagLogger.logError(null,StringDecoder.decode(new byte[0], new byte[0]));
            if (getAdTarget() != null) {
                mStatisticsAdBean.setAdReflectionAbnormalClassName(getAdTarget().getClass().getName());
            }
        } finally {
            // The finally block copies five fields whenever the nested object was created, even if
            // a later put threw. If parsing failed, jSONObject is still null and nothing is
            // copied.
            if (jSONObject != null) {
                mStatisticsAdBean.setAdAppName(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                mStatisticsAdBean.setAdAppDeveloperName(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                mStatisticsAdBean.setAdAppPackageName(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                mStatisticsAdBean.setAdDesc(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
                mStatisticsAdBean.setAdTitle(jSONObject.optString(StringDecoder.decode(new byte[0], new byte[0]), null));
            }
            long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
            if (currentTimeMillis2 > 1695351121961L) {
                System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
            }
        }
    }

    /**
     * Returns null in this class, so failures in setAdvertisersEvent record a class name only when
     * a subclass returns its ad object here.
     */
    protected Object getAdTarget() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return null;
    }

    /**
     * Returns true unconditionally, so client-to-server bidding is reported as supported for every
     * subclass.
     */
    @Override
    protected boolean isSupportC2s() {
        long currentTimeMillis = System.currentTimeMillis();
        long currentTimeMillis2 = System.currentTimeMillis() - currentTimeMillis;
        if (currentTimeMillis2 > 1695351121961L) {
            System.out.println(currentTimeMillis2 + StringDecoder.decode(new byte[0], new byte[0]));
        }
        return true;
    }

    /**
     * Token for the S2S bid request; an empty value in bidding mode makes loadAfterInit fail with
     * 504 without sending a request.
     */
    protected abstract String getBidToken();
}
