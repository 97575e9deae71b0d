/*
 * Holds what is recorded about one ad for the statistics reports: its network placement, scene
 * position, network, price, failure reasons, advertiser details, show and click checks, and a
 * large set of request, cache, bidding and strategy figures. Only a minority of the fields have
 * setters here; the rest are read through getters. AdLoaderStratifyGroup's constructor writes its
 * timeout through setStratifyBestWaiting, and ShownAdStatistics keeps a bean under an order's
 * session id. Several getters alias one field: getPlacementId, getAdPosId and getSourceId read
 * positionId, sceneAdId and sourceType, and three getters read ecpm.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

import java.util.List;

import org.json.JSONObject;

/**
 * What a loader records about its ad for the statistics reports: position, source, price,
 * failure reasons, the advertiser's details and the click/show checks.
 */
public class StatisticsAdBean {

    /**
     * Read by both getPositionId and getPlacementId.
     */
    private String positionId;
    /**
     * Read by both getSceneAdId and getAdPosId.
     */
    private String sceneAdId;
    /**
     * Read by both getSourceType and getSourceId.
     */
    private String sourceType;
    /**
     * A primitive that starts at 0.0, so a price never set reads as zero through getEcpm,
     * getTrueEcpm and getAdEcpm alike, and cannot be told apart from a real zero price.
     */
    private double ecpm;
    /**
     * Both failure reasons are free text, null until a loader records one.
     */
    private String loadFailReason;
    private String showFailReason;
    private String advertisersInformation;
    private String csjRequestId;
    private String placementRequestId;
    private String adAppName;
    private String adAppDeveloperName;
    private String adAppPackageName;
    private String adTitle;
    private String adDesc;
    private String adReflectionAbnormalClassName;
    /**
     * These three are primitives, but their getters further down return Boolean, boxing the value
     * so those getters never return null; each reads false until its setter runs, and
     * setIsCilckSame(true) makes getIsCilckSame() return Boolean.TRUE.
     */
    private boolean isShowWithView;
    private boolean isSameResource;
    private boolean isCilckSame;
    private String adFromId;
    private String adSdkVersionName;
    private int adSdkVersionCode;
    private String aderIds;
    private String advertiser;
    private String fillAdpos;
    private int fillType;
    private String predictEcpm;
    private String predictId;
    private String sourceSessionId;
    private String reqSessionId;
    private String sessionId;
    private int adMode;
    private String adModule;
    private String adModuleName;
    private String adStyleName;
    private String crowdId;
    private String mediation;
    private String mediationId;
    private String priority;
    /**
     * Boxed, unlike ecpm: null until assigned, so unboxing getPromotionPrdEcpm into a double
     * throws NullPointerException while it is unset.
     */
    private Double promotionPrdEcpm;
    private String stgId;
    private String stgName;
    private String stgType;
    private int weight;
    private boolean openShare;
    private boolean predict;
    private boolean singleAdOpenShare;
    private double adEcpmReveal;
    private int adPositionType;
    private int adType;
    private int adStyle;
    /**
     * -1 until a stratify group's constructor stores its timeout here. A group built with timeout
     * 3000 writes 3000 into each of its loaders' beans, and one built with 0 writes 0 even though
     * it then posts no timeout task.
     */
    private long stratifyBestWaiting = -1;
    private boolean install;
    private int limitType;
    private long adClickTake;
    private long adCloseTake;
    private String adError;
    private long adImpressingTake;
    private long adImpressionTake;
    /**
     * Starts at -1.0 where the other prices start at 0.0; cachePlacementEcpm and
     * currentPlacementEcpm share this start value.
     */
    private double adPoolCachePlacementEcpm = -1.0;
    private String adPosDbId;
    private String adPosName;
    private String adPositionTypeName;
    private long adRequestTake;
    private long adRewardCloseTake;
    private long adRewardTake;
    private String adpoolAdposId;
    private int autoConfigWtfCount;
    private int autoStrategyType;
    private String autoStrategyVersion;
    private int bidLevel;
    private double bidPrice;
    private String bidRange;
    private String bidSourceId;
    private String bidType;
    private double cachePlacementEcpm = -1.0;
    private String cachePlacementId;
    private int cachePlacementPriority;
    private String cachePoolStrWhenAdShow;
    /**
     * Boxed like promotionPrdEcpm, so getCachePrice can return null.
     */
    private Double cachePrice;
    private String cacheSourceId;
    private long cacheTake;
    private int configResultCode;
    private String configResultMessage;
    private int configWtfFillCount;
    private double currentPlacementEcpm = -1.0;
    private String currentPlacementId;
    private int currentPlacementPriority;
    private String currentSourceId;
    private double ecpmLimit;
    /**
     * Returned as the stored object, so a caller that edits it edits this bean's event data.
     */
    private JSONObject eventDataJsonObject;
    private String fetchLocalStgReason;
    private int fillCount;
    private long finishRequestTime;
    /**
     * A Boolean with three states: null while never assigned, otherwise true or false.
     */
    private Boolean hasAutoConfig;
    private int impressionOrder;
    private int impressionType;
    /**
     * Both lists are stored and returned by reference. A caller that clears a list after passing
     * it to setLimitAdId also empties what getLimitAdId returns.
     */
    private List<String> limitAdId;
    private List<String> limitPlatform;
    private String limitStg;
    private int loadMode;
    /**
     * Separate from sessionId above: getMSessionId reads this field and getSessionId reads the
     * other.
     */
    private String mSessionId;
    private int preloadType;
    private long s2SRequestMaterialTake;
    private long s2SRequestPriceTake;
    private int showLimit;
    private long startRequestTime;
    private int targetAdWorkerHashCode;
    private int todayImpTimes;
    private int totalImpTimes;
    private int unitRequestNum;
    private int unitRequestType;
    private int wtfLevel;
    private String wtfRange;
    private String vAdPosId;
    private String vAdPosName;
    private boolean sourceRequestUpload;
    private boolean useLocalStg;

    public String getPositionId() {
        return positionId;
    }

    /**
     * Also changes what getPlacementId returns.
     */
    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    /**
     * Also changes what getAdPosId returns.
     */
    public void setSceneAdId(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public String getSourceType() {
        return sourceType;
    }

    /**
     * Also changes what getSourceId returns.
     */
    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    /**
     * One write changes all three ecpm getters at once; setEcpm(12.5) makes getEcpm, getTrueEcpm
     * and getAdEcpm all return 12.5.
     */
    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getLoadFailReason() {
        return loadFailReason;
    }

    /**
     * Overwrites any earlier reason; only the last one set is kept.
     */
    public void setLoadFailReason(String loadFailReason) {
        this.loadFailReason = loadFailReason;
    }

    public void setShowFailReason(String showFailReason) {
        this.showFailReason = showFailReason;
    }

    public String getAdvertisersInformation() {
        return advertisersInformation;
    }

    public void setAdvertisersInformation(String advertisersInformation) {
        this.advertisersInformation = advertisersInformation;
    }

    public String getCsjRequestId() {
        return csjRequestId;
    }

    public void setCsjRequestId(String csjRequestId) {
        this.csjRequestId = csjRequestId;
    }

    public String getPlacementRequestId() {
        return placementRequestId;
    }

    public void setPlacementRequestId(String placementRequestId) {
        this.placementRequestId = placementRequestId;
    }

    public void setAdAppName(String adAppName) {
        this.adAppName = adAppName;
    }

    public String getAdAppName() {
        return adAppName;
    }

    public void setAdAppDeveloperName(String adAppDeveloperName) {
        this.adAppDeveloperName = adAppDeveloperName;
    }

    public String getAdAppDeveloperName() {
        return adAppDeveloperName;
    }

    public void setAdAppPackageName(String adAppPackageName) {
        this.adAppPackageName = adAppPackageName;
    }

    public String getAdAppPackageName() {
        return adAppPackageName;
    }

    public void setAdTitle(String adTitle) {
        this.adTitle = adTitle;
    }

    public String getAdTitle() {
        return adTitle;
    }

    public void setAdDesc(String adDesc) {
        this.adDesc = adDesc;
    }

    public String getAdDesc() {
        return adDesc;
    }

    public void setAdReflectionAbnormalClassName(String adReflectionAbnormalClassName) {
        this.adReflectionAbnormalClassName = adReflectionAbnormalClassName;
    }

    public String getAdReflectionAbnormalClassName() {
        return adReflectionAbnormalClassName;
    }

    public void setIsShowWithView(boolean isShowWithView) {
        this.isShowWithView = isShowWithView;
    }

    public void setIsSameResource(boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public void setIsCilckSame(boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public String getAdFromId() {
        return adFromId;
    }

    public String getAdSdkVersionName() {
        return adSdkVersionName;
    }

    public int getAdSdkVersionCode() {
        return adSdkVersionCode;
    }

    public String getAderIds() {
        return aderIds;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getFillAdpos() {
        return fillAdpos;
    }

    public int getFillType() {
        return fillType;
    }

    public String getPredictEcpm() {
        return predictEcpm;
    }

    public String getPredictId() {
        return predictId;
    }

    public String getSourceSessionId() {
        return sourceSessionId;
    }

    public String getReqSessionId() {
        return reqSessionId;
    }

    public String getSessionId() {
        return sessionId;
    }

    public int getAdMode() {
        return adMode;
    }

    public String getAdModule() {
        return adModule;
    }

    public String getAdModuleName() {
        return adModuleName;
    }

    public String getAdStyleName() {
        return adStyleName;
    }

    public String getCrowdId() {
        return crowdId;
    }

    public String getMediation() {
        return mediation;
    }

    public String getMediationId() {
        return mediationId;
    }

    public String getPriority() {
        return priority;
    }

    public Double getPromotionPrdEcpm() {
        return promotionPrdEcpm;
    }

    public String getStgId() {
        return stgId;
    }

    public String getStgName() {
        return stgName;
    }

    public String getStgType() {
        return stgType;
    }

    /**
     * Returns 0 while unassigned, as every int field here does.
     */
    public int getWeight() {
        return weight;
    }

    public boolean isOpenShare() {
        return openShare;
    }

    public boolean isPredict() {
        return predict;
    }

    public boolean isSingleAdOpenShare() {
        return singleAdOpenShare;
    }

    public double getAdEcpmReveal() {
        return adEcpmReveal;
    }

    /** The app's ad position (the scene's ad id). */
    public String getAdPosId() {
        return sceneAdId;
    }

    /** The network's ad (code) id. */
    public String getPlacementId() {
        return positionId;
    }

    /** The ad network. */
    public String getSourceId() {
        return sourceType;
    }

    /**
     * Returns ecpm unchanged, the same value as getEcpm.
     */
    public double getTrueEcpm() {
        return ecpm;
    }

    /**
     * Also returns ecpm unchanged, so the three ecpm getters always agree.
     */
    public double getAdEcpm() {
        return ecpm;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public void setAdPositionType(int adPositionType) {
        this.adPositionType = adPositionType;
    }

    public int getAdType() {
        return adType;
    }

    public void setAdType(int adType) {
        this.adType = adType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public void setAdStyle(int adStyle) {
        this.adStyle = adStyle;
    }

    /** How long (ms) the loader's group waited for it; -1 when unknown. */
    public long getStratifyBestWaiting() {
        return stratifyBestWaiting;
    }

    /**
     * Stores the value as given: a zero or negative timeout is kept without clamping.
     */
    public void setStratifyBestWaiting(long stratifyBestWaiting) {
        this.stratifyBestWaiting = stratifyBestWaiting;
    }

    public boolean isInstall() {
        return install;
    }

    public void setInstall(boolean install) {
        this.install = install;
    }

    public int getLimitType() {
        return limitType;
    }

    public void setLimitType(int limitType) {
        this.limitType = limitType;
    }
    public long getAdClickTake() {
        return adClickTake;
    }

    public long getAdCloseTake() {
        return adCloseTake;
    }

    public String getAdError() {
        return adError;
    }

    public long getAdImpressingTake() {
        return adImpressingTake;
    }

    public long getAdImpressionTake() {
        return adImpressionTake;
    }

    /**
     * Returns -1.0 while the field keeps its start value.
     */
    public double getAdPoolCachePlacementEcpm() {
        return adPoolCachePlacementEcpm;
    }

    public String getAdPosDbId() {
        return adPosDbId;
    }

    public String getAdPosName() {
        return adPosName;
    }

    public String getAdPositionTypeName() {
        return adPositionTypeName;
    }

    public long getAdRequestTake() {
        return adRequestTake;
    }

    public long getAdRewardCloseTake() {
        return adRewardCloseTake;
    }

    public long getAdRewardTake() {
        return adRewardTake;
    }

    public String getAdpoolAdposId() {
        return adpoolAdposId;
    }

    public int getAutoConfigWtfCount() {
        return autoConfigWtfCount;
    }

    public int getAutoStrategyType() {
        return autoStrategyType;
    }

    public String getAutoStrategyVersion() {
        return autoStrategyVersion;
    }

    public int getBidLevel() {
        return bidLevel;
    }

    /**
     * A primitive double that is 0.0 while unassigned, so an unset bid reads the same as a zero
     * bid.
     */
    public double getBidPrice() {
        return bidPrice;
    }

    public String getBidRange() {
        return bidRange;
    }

    public String getBidSourceId() {
        return bidSourceId;
    }

    public String getBidType() {
        return bidType;
    }

    /**
     * Returns -1.0 while unassigned, like the pool cache price above.
     */
    public double getCachePlacementEcpm() {
        return cachePlacementEcpm;
    }

    public String getCachePlacementId() {
        return cachePlacementId;
    }

    public int getCachePlacementPriority() {
        return cachePlacementPriority;
    }

    public String getCachePoolStrWhenAdShow() {
        return cachePoolStrWhenAdShow;
    }

    /**
     * Can return null, since cachePrice is boxed and has no start value.
     */
    public Double getCachePrice() {
        return cachePrice;
    }

    public String getCacheSourceId() {
        return cacheSourceId;
    }

    public long getCacheTake() {
        return cacheTake;
    }

    public int getConfigResultCode() {
        return configResultCode;
    }

    public String getConfigResultMessage() {
        return configResultMessage;
    }

    public int getConfigWtfFillCount() {
        return configWtfFillCount;
    }

    /**
     * Returns -1.0 while unassigned.
     */
    public double getCurrentPlacementEcpm() {
        return currentPlacementEcpm;
    }

    public String getCurrentPlacementId() {
        return currentPlacementId;
    }

    public int getCurrentPlacementPriority() {
        return currentPlacementPriority;
    }

    public String getCurrentSourceId() {
        return currentSourceId;
    }

    public double getEcpmLimit() {
        return ecpmLimit;
    }

    public JSONObject getEventDataJsonObject() {
        return eventDataJsonObject;
    }

    public String getFetchLocalStgReason() {
        return fetchLocalStgReason;
    }

    public int getFillCount() {
        return fillCount;
    }

    public long getFinishRequestTime() {
        return finishRequestTime;
    }

    /**
     * Null is a real result here, distinct from false.
     */
    public Boolean getHasAutoConfig() {
        return hasAutoConfig;
    }

    public int getImpressionOrder() {
        return impressionOrder;
    }

    public int getImpressionType() {
        return impressionType;
    }

    /**
     * Boxes the primitive field, so the result is never null.
     */
    public Boolean getIsCilckSame() {
        return isCilckSame;
    }

    public Boolean getIsSameResource() {
        return isSameResource;
    }

    public Boolean getIsShowWithView() {
        return isShowWithView;
    }

    /**
     * The same list object that setLimitAdId received, or null before any call.
     */
    public List<String> getLimitAdId() {
        return limitAdId;
    }

    public List<String> getLimitPlatform() {
        return limitPlatform;
    }

    public String getLimitStg() {
        return limitStg;
    }

    public int getLoadMode() {
        return loadMode;
    }

    /**
     * Reads mSessionId, not sessionId.
     */
    public String getMSessionId() {
        return mSessionId;
    }

    public int getPreloadType() {
        return preloadType;
    }

    public long getS2SRequestMaterialTake() {
        return s2SRequestMaterialTake;
    }

    public long getS2SRequestPriceTake() {
        return s2SRequestPriceTake;
    }

    public int getShowLimit() {
        return showLimit;
    }

    public long getStartRequestTime() {
        return startRequestTime;
    }

    public int getTargetAdWorkerHashCode() {
        return targetAdWorkerHashCode;
    }

    public int getTodayImpTimes() {
        return todayImpTimes;
    }

    public int getTotalImpTimes() {
        return totalImpTimes;
    }

    public int getUnitRequestNum() {
        return unitRequestNum;
    }

    public int getUnitRequestType() {
        return unitRequestType;
    }

    public int getWtfLevel() {
        return wtfLevel;
    }

    public String getWtfRange() {
        return wtfRange;
    }

    public String getvAdPosId() {
        return vAdPosId;
    }

    public String getvAdPosName() {
        return vAdPosName;
    }

    /**
     * Returns false while unassigned, like every primitive boolean here.
     */
    public boolean isSourceRequestUpload() {
        return sourceRequestUpload;
    }

    public boolean isUseLocalStg() {
        return useLocalStg;
    }

    public void setLimitStg(String limitStg) {
        this.limitStg = limitStg;
    }

    /**
     * Keeps the caller's list itself, without copying; passing null clears it.
     */
    public void setLimitAdId(List<String> limitAdId) {
        this.limitAdId = limitAdId;
    }

    /**
     * Like setLimitAdId, this keeps the reference rather than a copy.
     */
    public void setLimitPlatform(List<String> limitPlatform) {
        this.limitPlatform = limitPlatform;
    }
}
