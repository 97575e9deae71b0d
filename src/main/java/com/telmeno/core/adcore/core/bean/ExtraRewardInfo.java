package com.telmeno.core.adcore.core.bean;

/**
 * The payload of an extra reward (IAdListener2.onAdExtraReward); the SDKs that send it give no details.
 */
public class ExtraRewardInfo {
}
