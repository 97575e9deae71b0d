/*
 * Plain holder for the answer that SyhTask.getResult returns. Each field has a getter and a setter
 * and keeps only what was last set.
 */
package com.syvetor.basis.componentprovider.syh.bean;

/**
 * The answer of a "Syh" task: user, token, signature, score, expiry and extra data.
 */
public class SyhResult {
    private String userId;
    private String token;
    private String sign;
    /**
     * When nothing has been set, score reads 0.0, expireTime reads 0 and the string fields read
     * null.
     */
    private double score;
    private long expireTime;
    private String extra;

    public String getUserId() { return userId; }
    public void setUserId(String userId) { this.userId = userId; }
    public String getToken() { return token; }
    public void setToken(String token) { this.token = token; }
    public String getSign() { return sign; }
    public void setSign(String sign) { this.sign = sign; }
    public double getScore() { return score; }
    public void setScore(double score) { this.score = score; }
    public long getExpireTime() { return expireTime; }
    public void setExpireTime(long expireTime) { this.expireTime = expireTime; }
    public String getExtra() { return extra; }
    public void setExtra(String extra) { this.extra = extra; }
}
