package com.telmeno.core.statistics.cache.repository;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

/**
 * The stat cache's queries: events are added, taken into a batch (queueClear), put back (queueUpsert),
 * and the batch taken before is dropped when the next one is drained (clearSession).
 */
@Dao
public interface StatDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    void addEvent(Stat stat);

    /** Events waiting for a batch. */
    @Query("SELECT COUNT(*) FROM stat WHERE uploadEnable = 0")
    int countCache();

    @Query("DELETE FROM stat")
    void clearEvent();

    /** Drops the events a previous batch took. */
    @Query("DELETE FROM stat WHERE uploadEnable = 1")
    void clearSession();

    @Query("SELECT * FROM stat WHERE uploadEnable = 0 ORDER BY statCacheTime")
    List<Stat> getSessionList();

    /** Takes these events off the waiting queue (they went into a batch). */
    @Query("UPDATE stat SET uploadEnable = 1 WHERE sessionId IN (:sessionIds)")
    void queueClear(List<String> sessionIds);

    /** Puts these events back on the waiting queue. */
    @Query("UPDATE stat SET uploadEnable = 0 WHERE sessionId IN (:sessionIds)")
    void queueUpsert(List<String> sessionIds);
}
