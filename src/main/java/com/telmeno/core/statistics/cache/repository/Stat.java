package com.telmeno.core.statistics.cache.repository;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * One cached statistics event waiting for upload (Room entity of the stat cache).
 */
@Entity(tableName = "stat")
public class Stat {
    @PrimaryKey
    @NonNull
    public String sessionId = "";
    public String eventName;
    /** The event's JSON content. */
    public String content;
    /** When the event was cached (ms). */
    public long statCacheTime;
    /** Set once the event has been taken into an upload batch. */
    public boolean uploadEnable;
    public boolean uploadSuccess;
}
