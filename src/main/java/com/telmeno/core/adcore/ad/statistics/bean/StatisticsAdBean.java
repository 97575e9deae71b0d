package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * What a loader records about its ad for the statistics reports: position, source, price,
 * failure reasons, the advertiser's details and the click/show checks.
 */
public class StatisticsAdBean {

    private String positionId;
    private String sceneAdId;
    private String sourceType;
    private double ecpm;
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
    private boolean isShowWithView;
    private boolean isSameResource;
    private boolean isCilckSame;

    public String getPositionId() {
        return positionId;
    }

    public void setPositionId(String positionId) {
        this.positionId = positionId;
    }

    public String getSceneAdId() {
        return sceneAdId;
    }

    public void setSceneAdId(String sceneAdId) {
        this.sceneAdId = sceneAdId;
    }

    public String getSourceType() {
        return sourceType;
    }

    public void setSourceType(String sourceType) {
        this.sourceType = sourceType;
    }

    public double getEcpm() {
        return ecpm;
    }

    public void setEcpm(double ecpm) {
        this.ecpm = ecpm;
    }

    public String getLoadFailReason() {
        return loadFailReason;
    }

    public void setLoadFailReason(String loadFailReason) {
        this.loadFailReason = loadFailReason;
    }

    public String getShowFailReason() {
        return showFailReason;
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

    public boolean isShowWithView() {
        return isShowWithView;
    }

    public void setIsSameResource(boolean isSameResource) {
        this.isSameResource = isSameResource;
    }

    public boolean isSameResource() {
        return isSameResource;
    }

    public void setIsCilckSame(boolean isCilckSame) {
        this.isCilckSame = isCilckSame;
    }

    public boolean isCilckSame() {
        return isCilckSame;
    }
}
