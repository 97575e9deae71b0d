/*
 * A lazily created singleton over one private SharedPreferences file, opened from AppContext2's
 * application on first use. Reads return the given default for absent keys, and each write applies
 * one key asynchronously.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * A string key-value store for the debug switches (a SharedPreferences file).
 */
public final class SharedPrefs {

    private static final String NAME = "basis_shared_prefs";
    private static volatile SharedPrefs instance;

    private final SharedPreferences prefs;

    private SharedPrefs(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static SharedPrefs getInstance() {
        // Double-checked locking on the volatile field builds the instance once, even when several
        // threads ask first at the same time.
        if (instance == null) {
            synchronized (SharedPrefs.class) {
                if (instance == null) {
                    instance = new SharedPrefs(AppContext2.getContext());
                }
            }
        }
        return instance;
    }

    public String getString(String key, String def) {
        return prefs.getString(key, def);
    }

    public void putString(String key, String value) {
        prefs.edit().putString(key, value).apply();
    }
}
