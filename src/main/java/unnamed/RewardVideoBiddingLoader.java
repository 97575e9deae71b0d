/*
 * Base rewarded-video loader that either fetches a server-side bid before loading or goes straight
 * to a direct load, then reports auction outcomes. loadAfterInit picks the path from the inherited
 * property and adMode. In the server-side path it asks BidClient for a bid and posts the reply to
 * the main thread, where the first bid is applied or the failure is reported through loadNext, a
 * failure stat and a loss tracking call. After an auction, biddingECPMWin and biddingECPMLoss call
 * the subclass hooks in client-side bidding only. sendWinNotices and sendLossNotices fill
 * placeholders in the stored notice URLs and fire them through NetRequest.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.ActivityUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.loader.AdSourceTypeResolver;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.ad.view.style.IInteractionAdRender;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.global.AdSourceType;
import com.telmeno.core.base.net.NetCallback;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.gdtcore.GDTSource;
import com.telmeno.core.gdtcore.bidding.pb.GDTS2SBiddingBean;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.ads.rewardvideo.ServerSideVerificationOptions;
import com.qq.e.comm.managers.GDTAdSdk;

import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Subclasses supply the win and loss hooks. This class shares adMode, the cached activity and the
 * inherited bid fields (bidEcpm, bidToken, winNoticeUrl, lossNoticeUrl, winnerPrice) between the
 * load path and the notice methods.
 */
public abstract class RewardVideoBiddingLoader extends AdLoader {
    /**
     * Token in the notice URLs that is replaced by the price in fen, or by an empty string when
     * the price is 0.
     */
    private static final String placeholderIndex = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss notice URL that is replaced by the string requestTrackingUrl receives (a
     * hashed winner source type, or empty).
     */
    private static final String placeholderSource = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Token in the loss notice URL that is replaced by the numeric action type passed to
     * requestTrackingUrl.
     */
    private static final String placeholderCount = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Held weakly so the loader does not keep an Activity alive; getActivity rebuilds it once the
     * referent is cleared.
     */
    protected WeakReference<Activity> activityRef;
    /**
     * Read once from AdLoaderConfig in the constructor. The value 1 selects server-side bidding in
     * every check in this class; any other value takes the client-side or direct path.
     */
    protected final int adMode;

    /**
     * Reuses the cached Activity while it is still reachable; otherwise resolves one from
     * this.context and falls back to the top activity. A null result is wrapped as well, so the
     * next call tries again, and callers must handle null.
     */
    protected Activity getActivity() {
        long timeMillis = System.currentTimeMillis();
        Activity activity = null;
        if (activityRef == null || activityRef.get() == null) {
            Activity activity2 = ActivityUtils.getActivityByContext(this.context);
            if (activity2 == null) {
                activity2 = ActivityUtils.getTopActivity();
            }
            activityRef = new WeakReference<>(activity2);
        }
        activity = activityRef.get();

        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return activity;
    }

    /**
     * The constructor runs after super has set context and the listener fields, so getActivity can
     * already resolve an Activity here. adMode is fixed for the loader's lifetime.
     */
    public RewardVideoBiddingLoader(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener iAdListener, AdWorkerParams adWorkerParams, String str) {
        super(context, adSource, positionConfigItem, iAdListener, adWorkerParams, str);
        adMode = AdLoaderConfig.getInstance().getBiddingType();
        // Primes activityRef early so later calls such as isSupportCache usually find a cached
        // value.
        getActivity();

    }


    /**
     * Depends only on adMode, whereas the load and notice paths also require property to be
     * STATE_FIVE, so the two checks can disagree when property differs.
     */
    @Override
    protected boolean isBiddingModeS2s(){
        long timeMillis = System.currentTimeMillis();
        boolean result = (adMode == 1);
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Chooses between the server-side bid request and an immediate startLoad. The bid path does
     * not call startLoad itself; it finishes through applyBidResult or through loadNext on
     * failure.
     */
    @Override
    protected void loadAfterInit() {
        long timeMillis = System.currentTimeMillis();
        // Only STATE_FIVE together with adMode 1 requests a server-side bid; every other
        // combination clears bid state and loads directly.
        if(property == RewardVideoBiddingLoader.PropertyType.STATE_FIVE){
            if (adMode == 1) {
                //s2s
                String buyerId = GDTAdSdk.getGDTAdManger().getBuyerId(new HashMap());
                if (TextUtils.isEmpty(buyerId)) {
                    loadFailStat(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    loadNext();
                    long timeMillis2 = System.currentTimeMillis();
                    if (timeMillis2 - timeMillis > 1695351122440L) {
                        System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }

                // App id comes from getAppId2, so the source must be a GDTSource. The callback
                // methods below may run off the main thread, which is why each result is posted
                // back before it touches loader state.
                BidClient.getInstance().requestBid(getAppId2(), positionId, buyerId, ip,
                        new NetCallback() {
                            @Override
                            public void onSuccess(Object obj) {
                                long timeMillis = System.currentTimeMillis();
                                // The success payload is cast to the bid response type; any other
                                // type would throw here.
                                handleBidResponse((GDTS2SBiddingBean.Resp) obj);
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Hands the response to the main thread so applyBidResult and the
                            // failure path run where the rest of the loader state is changed.
                            public void handleBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long timeMillis = System.currentTimeMillis();
                                HandlerUtils.postToMainThread(
                                        () -> processBidResponse(resp));
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Looks only at the first bid of the first seat; later seats and bids
                            // are ignored. An empty seat or bid list, or an exception while
                            // pricing, falls through to the failure report below.
                            private void processBidResponse(GDTS2SBiddingBean.Resp resp) {
                                long timeMillis = System.currentTimeMillis();
                                String token = resp.getToken();
                                List<GDTS2SBiddingBean.SeatBid> seatbidList = resp.getSeatbidList();
                                if (!seatbidList.isEmpty()) {
                                    List<GDTS2SBiddingBean.Bid> bidList = seatbidList.get(0).getBidList();
                                    if (!bidList.isEmpty()) {
                                        GDTS2SBiddingBean.Bid bid = bidList.get(0);
                                        if (String.valueOf(bid.getPrice()) != null) {
                                            try {
                                                // Converts the bid price from fen by dividing by
                                                // 100, e.g. 1550 becomes 15.5. A successful apply
                                                // returns early, so no failure is reported.
                                                Double price = bid.getPrice() / 100.0;
                                                applyBidResult(token, price, bid.getNurl(), bid.getLurl());
                                                long timeMillis2 = System.currentTimeMillis();
                                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                                }
                                                return;
                                            } catch (Exception e) {
                                                // all the exception to make sure the code below execute.
                                            }
                                        }
                                    }
                                }
                                // Default code when the response held no usable bid and gave no
                                // reason of its own.
                                String code = String.valueOf(512);
                                String message = StringDecoder.decode(new byte[]{}, new byte[]{});
                                // A non-empty no-bid reason from the server replaces the default
                                // code, and a matching known code appends its own text to the
                                // message; an unmatched reason keeps the base message.
                                if (!TextUtils.isEmpty(resp.getNbr())) {
                                    code = resp.getNbr();
                                    if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(code)) {
                                        message += StringDecoder.decode(new byte[]{}, new byte[]{});
                                    }
                                }
                                // Shared exit for every no-bid outcome, reached only when the
                                // early return above was not taken.
                                notifyBidResult(code, message);
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Transport failure: reported with code 510 and the error text from
                            // the callback.
                            @Override
                            public void onFail(String str) {
                                long timeMillis = System.currentTimeMillis();
                                notifyBidResult(String.valueOf(510), str);
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Posts the failure to the main thread, like handleBidResponse, so
                            // loadNext runs on the same thread as a successful bid.
                            private void notifyBidResult(String code, String message) {
                                long timeMillis = System.currentTimeMillis();
                                HandlerUtils.postToMainThread(
                                        () -> notifyBidFailure(code, message));
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }

                            // Moves to the next loader, records the code and message joined by a
                            // fixed separator, then sends the loss tracking URL with no source,
                            // price 0 (so the price token becomes empty) and action type 4.
                            private void notifyBidFailure(String code, String message) {
                                long timeMillis = System.currentTimeMillis();
                                loadNext();
                                loadFailStat(code + StringDecoder.decode(new byte[]{}, new byte[]{}) + message);
                                requestTrackingUrl("", 0, 4);
                                long timeMillis2 = System.currentTimeMillis();
                                if (timeMillis2 - timeMillis > 1695351122440L) {
                                    System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
                                }
                            }
                        });
            } else {
                // Clears any bid left from an earlier load so applyEcpmPrice and later bid reads
                // do not see a stale price or token.
                bidEcpm = null;
                bidToken = null;
                startLoad();
            }
        } else {
            // Same reset as the client-side branch, for loaders whose property is not STATE_FIVE.
            bidEcpm = null;
            bidToken = null;
            startLoad();
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sets the current source price in one of three ways. In server-side mode it uses bidEcpm and
     * skips the step when no bid was applied. In client-side mode it divides ecpm by 100 (1234
     * becomes 12.34), with -1 meaning no price. Otherwise it parses biddingPrice, and a null or
     * non-numeric string leaves the price unchanged.
     */
    protected void applyEcpmPrice(int ecpm, String biddingPrice) {
        long timeMillis = System.currentTimeMillis();
        if(property == RewardVideoBiddingLoader.PropertyType.STATE_FIVE){
            if (adMode == 1) {
                if(bidEcpm!=null)
                    setCurADSourceEcpmPrice(bidEcpm);
            } else {
                if (ecpm != -1)
                    setCurADSourceEcpmPrice((double) ecpm / 100.0d);
            }
        } else {
            try {
                // Double.valueOf throws on null or unparsable text; the empty catch makes a bad
                // price string a no-op instead of a load failure.
                setCurADSourceEcpmPrice(Double.valueOf(biddingPrice));
            } catch (Exception e) {
            }
        }

        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Resolution of the source type is left entirely to AdSourceTypeResolver, which receives this
     * loader.
     */
    @Override
    protected AdSourceType getAdSourceType(){
        long timeMillis = System.currentTimeMillis();
        AdSourceType result;
        result = AdSourceTypeResolver.resolve(this);
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Requires the loader's source to be a GDTSource; any other source type makes the cast throw.
     */
    public String getAppId2() {
        long timeMillis = System.currentTimeMillis();
        String result = ((GDTSource) getSource()).getAppId();
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Caching is allowed only while an Activity can be resolved; the call also refreshes
     * activityRef as a side effect.
     */
    @Override
    public boolean isSupportCache() {
        long timeMillis = System.currentTimeMillis();
        boolean result = getActivity() != null;
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps each native render in a NativeAdContainerRender; the inner render is passed through
     * unchanged.
     */
    @Override
    protected INativeAdRender wrapperRender(INativeAdRender render) {
        long timeMillis = System.currentTimeMillis();
        NativeAdContainerRender result = new NativeAdContainerRender(render);
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * Wraps each interaction render in an InteractionAdRenderDelegate built around the given
     * render.
     */
    @Override
    protected IInteractionAdRender wrapperRender(IInteractionAdRender render) {
        long timeMillis = System.currentTimeMillis();
        InteractionAdRenderDelegate result = new InteractionAdRenderDelegate(render);
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    /**
     * mutedConfig 0 leaves volume unset, 1 turns volume off, and any other value turns it on.
     * Without a placement id, an unset volume uses the three-argument constructor. With a
     * placement id, the constructor always needs a volume flag, so true is passed when none is
     * configured.
     */
    protected RewardVideoAD createRewardVideoAd(Context context, String str, RewardVideoADListener rewardVideoADListener, String placementId) {
        long timeMillis = System.currentTimeMillis();
        RewardVideoAD rewardVideoAD;
        Boolean volumeOn = null;
        if (mutedConfig != 0) {
            volumeOn = !(mutedConfig == 1);
        }
        if (TextUtils.isEmpty(placementId)) {
            if (volumeOn == null) {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener);
            } else {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, volumeOn);
            }
        } else {
            if (volumeOn != null) {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, volumeOn, placementId);
            } else {
                rewardVideoAD = new RewardVideoAD(context, str, rewardVideoADListener, true, placementId);
            }
        }
        // Every ad built here carries server-side reward verification, with the user id and custom
        // data taken from makeRewardCallbackUserid and makeRewardCallbackExtraData.
        rewardVideoAD.setServerSideVerificationOptions(new ServerSideVerificationOptions.Builder().setUserId(makeRewardCallbackUserid()).setCustomData(makeRewardCallbackExtraData()).build());
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return rewardVideoAD;
    }



    /**
     * Copies one request id from the SDK's map into the statistics bean. A null map, a missing key
     * or a non-String value leaves the bean untouched.
     */
    protected void applyPlacementRequestId(Map<String, Object> map) {
        long timeMillis = System.currentTimeMillis();
        if (map != null) {
            Object obj = map.get(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (obj instanceof String) {
                this.mStatisticsAdBean.setPlacementRequestId((String) obj);
            }
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Copies three fields from the advertiser info, then parses a nested JSON string (with a
     * fallback default) for two more. If the cast or the parse throws, the error is logged, and
     * the finally block still applies whatever adInfo already holds.
     */
    @Override
    protected void setAdvertisersEvent() {
        long timeMillis = System.currentTimeMillis();
        JSONObject adInfo = null;
        try {
            JSONObject advertisersInformation = (JSONObject) getAdvertisersInformation();
            if (advertisersInformation != null) {
                adInfo = new JSONObject();
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                // Parsing can throw JSONException; fields put into adInfo before this line survive
                // because adInfo already exists.
                JSONObject extraInfo = new JSONObject(advertisersInformation.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                adInfo.put(StringDecoder.decode(new byte[]{}, new byte[]{}), extraInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        } catch (Throwable e) {
            e.printStackTrace();
            TagLogger.logError(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } finally {
            // Runs after success or failure. Any key that is missing from adInfo is stored as null
            // in the statistics bean.
            if (adInfo != null) {
                this.mStatisticsAdBean.setAdAppName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppDeveloperName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdAppPackageName(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdDesc(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
                this.mStatisticsAdBean.setAdTitle(adInfo.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), null));
            }
        }
        long timeMillis22 = System.currentTimeMillis();
        if (timeMillis22 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis22 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Server-side wins are reported through sendWinNotices instead, so the subclass hook runs only
     * in client-side bidding.
     */
    @Override
    protected void biddingECPMWin(AdLoader node) {
        long timeMillis = System.currentTimeMillis();
        super.biddingECPMWin(node);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            applyBiddingWin();
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Tells the subclass which of two source labels beat it, chosen by comparing the winner's
     * source type with a fixed value, along with the winning price in fen. This is skipped in
     * server-side mode, where sendLossNotices reports instead.
     */
    @Override
    protected void biddingECPMLoss(AdLoader node) {
        long timeMillis = System.currentTimeMillis();
        super.biddingECPMLoss(node);
        if (isBiddingMode() && !isBiddingModeS2s()) {
            onBiddingResult(node.getSource().getSourceType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    ? StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}), winnerPriceFen());
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Subclass hook that reports a client-side bidding win to the ad SDK.
     */
    protected abstract void applyBiddingWin();

    /** The price the auction was won with, in fen (the unit the GDT SDK and the bid's notices take). */
    protected int winnerPriceFen() {
        // Rounds rather than truncates because of double error: 1.15 * 100 evaluates to
        // 114.99999999999999, so a bare cast would give 114 while rounding gives 115.
        return (int) Math.round(winnerPrice * 100);
    }

    /**
     * Only server-side loads in STATE_FIVE that received a win URL send a notice. A winnerPrice of
     * 0 fills the price token with an empty string. The filled URL is written back to
     * winNoticeUrl, and the reply is only logged.
     */
    @Override
    protected void sendWinNotices() {
        long timeMillis = System.currentTimeMillis();
        if (winNoticeUrl != null && property == RewardVideoBiddingLoader.PropertyType.STATE_FIVE && adMode == 1) {
            winNoticeUrl = winNoticeUrl.replace(placeholderIndex, winnerPrice == 0 ? "" : String.valueOf(winnerPriceFen()));
            ((NetRequest) NetRequest.builder(AdContext.getContext()).url(winNoticeUrl)
                    .success((Response.Listener<String>) response -> logBiddingResponse(response))
                    .fail((Response.ErrorListener) error -> logBiddingError(error)).build())
                    .request();
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the win notice; it only writes a debug log, and the response body is
     * not inspected.
     */
    private void logBiddingResponse(String response) {
        long timeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for the win notice; it only logs, so a failed notice does not affect the
     * loader.
     */
    private void logBiddingError(VolleyError error) {
        long timeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Subclass hook for a client-side loss, receiving the winner's label and its price in fen.
     */
    protected abstract void onBiddingResult(String sourceType, int price);

    /**
     * Sends the winner's source type as a hash, or an empty string when no winner is set, with the
     * winning price in fen and action type 1.
     */
    @Override
    protected void sendLossNotices() {
        long timeMillis = System.currentTimeMillis();
        requestTrackingUrl(winnerLoader != null ? HashUtils.hashString(winnerLoader.getSource().getSourceType()) : "", winnerPriceFen(), 1);
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Shared sender for loss and bid-failure tracking, called with action type 1 from
     * sendLossNotices and 4 from notifyBidFailure. It acts only for server-side STATE_FIVE loads
     * that have a loss URL. It fills the three tokens, stores the filled URL back into
     * lossNoticeUrl, and fires the request without waiting for it.
     */
    protected void requestTrackingUrl(String str, int price, int actionType) {
        long timeMillis = System.currentTimeMillis();
        if (lossNoticeUrl != null && property == RewardVideoBiddingLoader.PropertyType.STATE_FIVE && adMode == 1) {
            lossNoticeUrl = lossNoticeUrl.replace(placeholderIndex, price == 0 ? "" : String.valueOf(price)).replace(placeholderSource, str).replace(placeholderCount, String.valueOf(actionType));
            TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + lossNoticeUrl);
            ((NetRequest) NetRequest.builder(AdContext.getContext()).url(lossNoticeUrl)
                    .success((Response.Listener<String>) response -> logTrackingResponse(response))
                    .fail((Response.ErrorListener) error -> logTrackingError(error)).build())
                    .request();
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Success callback for the loss notice; it only logs.
     */
    private void logTrackingResponse(String response) {
        long timeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Failure callback for the loss notice; it only logs and does not retry.
     */
    private void logTrackingError(VolleyError volleyError) {
        long timeMillis = System.currentTimeMillis();
        TagLogger.logDebug(AD_LOG_TAG + StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Listeners implementing IAdListener2 receive the code and message wrapped in an ErrorInfo;
     * plain listeners get the no-argument callback, and a null listener gets nothing.
     */
    protected void notifyShowFailed(int i, String str) {
        long timeMillis = System.currentTimeMillis();
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(i, str));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Client-side bidding is always reported as supported, whatever adMode or property holds.
     */
    @Override
    protected boolean isSupportC2s() {
        long timeMillis = System.currentTimeMillis();
        long timeMillis2 = System.currentTimeMillis();
        if (timeMillis2 - timeMillis > 1695351122440L) {
            System.out.println(timeMillis2 - timeMillis+StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return true;
    }

    /**
     * Constants for the inherited property field. In this class only STATE_FIVE is compared, and
     * it gates the server-side bid, the price source and both notice senders.
     */
    public interface PropertyType {
        int STATE_ONE = 1;
        int STATE_TWO = 2;
        int STATE_THREE = 3;
        int STATE_FOUR = 4;
        int STATE_FIVE = 5;
        int STATE_NONE = -1;
    }
}
