package com.syvetor.basis.bean;

/**
 * Server setting: how long (s) the first splash screen may wait, per user group.
 */
public class FirstSplashTimeoutBean {
    public Integer userGroup;
    public Integer timeout;
}
