/*
 * Carries one ad show's position, source, scene, strategy and request-timing values on top of
 * those of BaseStatisticsBean. Every field here is private and exposed only through a getter that
 * returns it as stored, with no check or conversion, so text fields read as null and numeric ones
 * as 0 until a value is put in.
 */
package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * The second statistics bean of an ad: position, source, scene, strategy and request timing of one show,
 * read by the position/strategy reports and the impression detail.
 */
public class StatisticsAdBean2 extends BaseStatisticsBean {

    private String adPlacement;
    private String adPositionId;
    private String adPositionName;
    /**
     * Type codes such as this one, adStyle, biddingType, priority and weight are plain ints, so an
     * unset value reads as 0 and cannot be told apart from a real 0.
     */
    private int adPositionType;
    private String adSource;
    private String adSourceId;
    private String adSourceType;
    private int adStyle;
    private int biddingType;
    private String detail;
    /**
     * Held as a long, unlike the int fields, so values beyond the int range (above 2,147,483,647)
     * still fit.
     */
    private long duration;
    /**
     * The one floating-point field; unset it reads as 0.0.
     */
    private double ecpm;
    private String eventDetail;
    private String eventName;
    private String extra;
    /**
     * Kept beside adPositionId and adPositionName rather than in their place, so a report can read
     * both pairs.
     */
    private String overridePositionId;
    private String overridePositionName;
    private int priority;
    private String requestId;
    private String sceneId;
    private String sceneName;
    private String sessionId;
    private String strategyGroup;
    private String strategyId;
    private String strategyName;
    private String strategyType;
    private int weight;

    public String getAdPlacement() {
        return adPlacement;
    }

    public String getAdPositionId() {
        return adPositionId;
    }

    public String getAdPositionName() {
        return adPositionName;
    }

    public int getAdPositionType() {
        return adPositionType;
    }

    public String getAdSource() {
        return adSource;
    }

    public String getAdSourceId() {
        return adSourceId;
    }

    public String getAdSourceType() {
        return adSourceType;
    }

    public int getAdStyle() {
        return adStyle;
    }

    public int getBiddingType() {
        return biddingType;
    }

    public String getDetail() {
        return detail;
    }

    public long getDuration() {
        return duration;
    }

    public double getEcpm() {
        return ecpm;
    }

    public String getEventDetail() {
        return eventDetail;
    }

    public String getEventName() {
        return eventName;
    }

    public String getExtra() {
        return extra;
    }

    public String getOverridePositionId() {
        return overridePositionId;
    }

    public String getOverridePositionName() {
        return overridePositionName;
    }

    public int getPriority() {
        return priority;
    }

    public String getRequestId() {
        return requestId;
    }

    public String getSceneId() {
        return sceneId;
    }

    public String getSceneName() {
        return sceneName;
    }

    public String getSessionId() {
        return sessionId;
    }

    public String getStrategyGroup() {
        return strategyGroup;
    }

    public String getStrategyId() {
        return strategyId;
    }

    public String getStrategyName() {
        return strategyName;
    }

    public String getStrategyType() {
        return strategyType;
    }

    public int getWeight() {
        return weight;
    }
}
