package com.telmeno.core.adcore.ad.statistics.bean;

/**
 * Base of the statistics beans reported as JSON: their fields carry @JSONField names.
 */
public abstract class BaseStatisticsBean {
}
