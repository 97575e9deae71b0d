package com.syvetor.web.cocos.feed_display_support;

/**
 * When a feed ad was last displayed (ms since the epoch, 0 = none in this run). The quiz's
 * box-ad rule reads it to keep box ads apart from feed ads; no code records a display, so it
 * stays 0.
 */
public class FeedDisplayTimeStore {

    private static volatile long lastDisplayTime;

    public static long getLastDisplayTime() {
        return lastDisplayTime;
    }
}
