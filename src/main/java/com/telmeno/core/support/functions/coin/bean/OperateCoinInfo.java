package com.telmeno.core.support.functions.coin.bean;

/**
 * The server's answer to a coin operation (parsed from JSON), with the coins actually granted.
 */
public class OperateCoinInfo {
    private double actualCoin;

    public void setActualCoin(double actualCoin) {
        this.actualCoin = actualCoin;
    }
}
