package com.telmeno.core.support.functions.coin.bean;

/**
 * The user's coin account as the server returns it (parsed from JSON; its field names are the server's).
 */
public class UserCoinInfo {
}
