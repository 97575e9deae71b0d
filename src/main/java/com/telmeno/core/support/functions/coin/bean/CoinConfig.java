package com.telmeno.core.support.functions.coin.bean;

/**
 * One coin configuration entry as the server returns it (parsed from JSON; its field names are the server's).
 */
public class CoinConfig {
}
