package com.baidu.mobads.sdk.internal;

/**
 * Stand-in for a Baidu SDK internal class the app names under its shrunk name {@code dn} (the SDK is not served by
 * the registry): the app only casts a reflected splash field to it.
 */
public class dn {
}
