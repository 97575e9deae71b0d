package com.telmeno.core.statistics.cache.repository;

import androidx.room.Room;

import com.blankj.utilcode.util.Utils;

/**
 * Opens the stat cache database once for the app and hands out it and its DAO.
 */
public final class StatStateRepository {

    private static final String DB_NAME = "telmeno_stat_cache.db";

    private static volatile StatDatabase db;

    private StatStateRepository() {
    }

    public static StatDatabase getDb() {
        if (db == null) {
            synchronized (StatStateRepository.class) {
                if (db == null) {
                    db = Room.databaseBuilder(Utils.getApp(), StatDatabase.class, DB_NAME).build();
                }
            }
        }
        return db;
    }

    public static StatDao getDao() {
        return getDb().statDao();
    }
}
