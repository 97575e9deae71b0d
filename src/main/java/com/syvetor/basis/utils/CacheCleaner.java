/*
 * Two lazily created singletons wrap separate SharedPreferences files: a cache store and a common
 * store. Each instance stages its writes in one editor that the put and remove calls create on
 * demand. The editor is flushed and dropped by apply or commit, so nothing is persisted before one
 * of those runs. Reads go straight to the preferences and do not see staged writes. The static
 * clean and clearCache walk the app's cache directory recursively and delete files by a cut-off
 * modification time.
 */
package com.syvetor.basis.utils;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;

import java.io.File;
import java.util.Set;

/**
 * The app's cache store: a SharedPreferences file whose writes are staged and flushed by
 * {@link #apply()} or {@link #commit()}, plus clean-up of the cache directory.
 */
public class CacheCleaner {

    private static final String CACHE_PREFS = "basis_cache";
    private static final String COMMON_PREFS = "basis_common";
    /** Cache files not touched for this long are removed by {@link #clean()}. */
    private static final long STALE_MS = 7L * 24 * 60 * 60 * 1000;

    /**
     * Each store is created once per process from the first context passed in; context arguments
     * on later calls are ignored.
     */
    private static CacheCleaner cacheInstance;
    private static CacheCleaner commonInstance;

    private final SharedPreferences prefs;
    /**
     * Pending edits shared by every put and remove until the next apply or commit; null means
     * nothing is staged. It is only touched from synchronized methods of this instance.
     */
    private SharedPreferences.Editor editor;

    private CacheCleaner(Context context, String name) {
        // Resolved through the application context, so passing an activity or the app opens the
        // same file.
        prefs = context.getApplicationContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public static synchronized CacheCleaner getInstance(Context context) {
        if (cacheInstance == null) {
            cacheInstance = new CacheCleaner(context, CACHE_PREFS);
        }
        return cacheInstance;
    }

    /** The store shared by the app's records (kept by {@link #clearCache}). */
    public static synchronized CacheCleaner getCommonInstance(Context context) {
        if (commonInstance == null) {
            commonInstance = new CacheCleaner(context, COMMON_PREFS);
        }
        return commonInstance;
    }

    /**
     * forRead and forWrite both return the same cache-store instance as getInstance.
     */
    public static CacheCleaner forRead(Context context) {
        return getInstance(context);
    }

    public static CacheCleaner forWrite(Context context) {
        return getInstance(context);
    }

    private SharedPreferences.Editor edit() {
        if (editor == null) {
            editor = prefs.edit();
        }
        return editor;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public long getLong(String key, long def) {
        return prefs.getLong(key, def);
    }

    public int getInt(String key, int def) {
        return prefs.getInt(key, def);
    }

    public boolean getBoolean(String key, boolean def) {
        return prefs.getBoolean(key, def);
    }

    public Set<String> getStringSet(String key, Set<String> def) {
        return prefs.getStringSet(key, def);
    }

    public boolean contains(String key) {
        return prefs.contains(key);
    }

    public synchronized CacheCleaner putString(String key, String value) {
        edit().putString(key, value);
        return this;
    }

    public synchronized CacheCleaner putLong(String key, long value) {
        edit().putLong(key, value);
        return this;
    }

    public synchronized CacheCleaner putInt(String key, int value) {
        edit().putInt(key, value);
        return this;
    }

    public synchronized CacheCleaner putBoolean(String key, boolean value) {
        edit().putBoolean(key, value);
        return this;
    }

    public synchronized CacheCleaner putStringSet(String key, Set<String> value) {
        edit().putStringSet(key, value);
        return this;
    }

    public synchronized CacheCleaner remove(String key) {
        edit().remove(key);
        return this;
    }

    /** Removes every entry at once. */
    public synchronized void clear() {
        // The editor applies a clear before its other changes, so puts staged earlier in the same
        // batch are still written; apply then flushes the batch at once.
        edit().clear();
        apply();
    }

    public synchronized void apply() {
        if (editor != null) {
            // apply updates memory at once and writes to disk in the background; dropping the
            // editor lets the next put start a fresh batch.
            editor.apply();
            editor = null;
        }
    }

    public synchronized boolean commit() {
        // With nothing staged, commit reports success without writing; otherwise it writes
        // synchronously on the calling thread and returns whether that write succeeded.
        if (editor == null) {
            return true;
        }
        boolean ok = editor.commit();
        editor = null;
        return ok;
    }

    /** Removes stale files from the app's cache directory. */
    public static void clean() {
        Context context = AppContext2.getContext();
        if (context != null) {
            // The cut-off is now minus seven days: at time T, a file modified at T minus eight
            // days is deleted and one modified at T minus six days stays.
            deleteOlderThan(context.getCacheDir(), System.currentTimeMillis() - STALE_MS);
        }
    }

    /** Empties the cache store and the cache directory, e.g. before a restart into another environment. */
    public static void clearCache(Activity activity) {
        getInstance(activity).clear();
        // Long.MAX_VALUE as the cut-off puts every file before it, so all files go; only the cache
        // store is cleared, not the common store.
        deleteOlderThan(activity.getCacheDir(), Long.MAX_VALUE);
    }

    private static void deleteOlderThan(File dir, long before) {
        // listFiles gives null for a missing or unreadable directory, which ends that branch of
        // the walk quietly.
        File[] files = dir == null ? null : dir.listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            if (file.isDirectory()) {
                deleteOlderThan(file, before);
                // A subdirectory is removed only if the recursive pass emptied it, so one still
                // holding a newer file stays.
                String[] left = file.list();
                if (left != null && left.length == 0) {
                    file.delete();
                }
            } else if (file.lastModified() < before) {
                file.delete();
            }
        }
    }
}
