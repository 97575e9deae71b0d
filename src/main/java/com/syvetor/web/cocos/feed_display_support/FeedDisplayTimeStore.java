package com.syvetor.web.cocos.feed_display_support;

/**
 * When a feed ad was last displayed (ms since the epoch, 0 = not yet in this run). The quiz's
 * box-ad rule reads it to keep box ads apart from feed ads; nothing in the first commit records
 * a display yet, so it stays 0 until the feed-display code does.
 */
public class FeedDisplayTimeStore {

    private static volatile long lastDisplayTime;

    public static long getLastDisplayTime() {
        return lastDisplayTime;
    }
}
