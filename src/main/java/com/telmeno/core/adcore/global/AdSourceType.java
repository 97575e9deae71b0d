package com.telmeno.core.adcore.global;

/**
 * The kind of ad a loader delivers.
 */
public enum AdSourceType {
    SPLASH,
    REWARD_VIDEO,
    FULL_VIDEO,
    FEED,
    INTERACTION
}
