package com.umeng.socialize.bean;

/**
 * Stand-in for the Umeng share platform enum (the share modules are not served by the registry):
 * only the platform the app names.
 */
public enum SHARE_MEDIA {
    WEIXIN
}
