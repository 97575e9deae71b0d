/*
 * Wraps one private SharedPreferences file, chosen by name at construction, with typed get and put
 * helpers. Every put and remove opens an editor, applies one change and commits it synchronously,
 * so the write has finished when the method returns. When a key is absent, the getters return
 * fixed fallbacks: an empty string, false, 0 or 0f. getBooleanWithDefault is the exception and
 * takes its fallback from the caller. Each method prints the elapsed milliseconds only past a
 * fixed threshold.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;

import com.syvetor.vipgift.StringDecryptor;

/**
 * 抽象SharePreference 操作
 */

public class PrefsStore {
    private SharedPreferences prefs;

    public PrefsStore(Context context, String name) {
        // MODE_PRIVATE limits the file to this app. Stores built with the same name work on the
        // same underlying preferences.
        prefs = context.getSharedPreferences(name, Context.MODE_PRIVATE);
    }

    public void putString(String key, String value) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putString(key, value);
        // commit writes on the calling thread and blocks until it finishes. Its boolean result is
        // dropped here, unlike in remove.
        editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public String getString(String key) {
        final long startTime = System.currentTimeMillis();
        // A missing key reads as "", so a missing key and a stored empty string look the same to
        // callers. Use contains to tell them apart.
        final String nullString = "";
        String value = prefs.getString(key, nullString);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void putBoolean(String key, boolean value) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putBoolean(key, value);
        editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public boolean remove(String key) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.remove(key);
        // Returns the result of commit, which is true when the change was written to storage.
        boolean removeResult = editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return removeResult;
    }

    public boolean getBoolean(String key) {
        final long startTime = System.currentTimeMillis();
        // A missing key reads as false. Reading a key that was stored with a different type throws
        // ClassCastException from SharedPreferences.
        boolean value = prefs.getBoolean(key, false);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Same as getBoolean, but the caller picks the fallback. For example, with the key missing and
     * defaultV set to true, this returns true.
     */
    public boolean getBooleanWithDefault(String key, boolean defaultV) {
        final long startTime = System.currentTimeMillis();
        boolean value = prefs.getBoolean(key, defaultV);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    /**
     * Checks only whether the key is present, whatever its type, so it separates a missing key
     * from one stored as false, 0 or "".
     */
    public boolean contains(String key) {
        final long startTime = System.currentTimeMillis();
        boolean contains = prefs.contains(key);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return contains;
    }

    public void putInt(String key, int value) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putInt(key, value);
        editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public int getInt(String key) {
        final long startTime = System.currentTimeMillis();
        // A missing key returns 0, so a stored 0 and an absent key look the same.
        int value = prefs.getInt(key, 0);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void putFloat(String key, float value) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putFloat(key, value);
        editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public float getFloat(String key) {
        final long startTime = System.currentTimeMillis();
        // The int literal 0 widens to 0.0f and becomes the fallback.
        float value = prefs.getFloat(key, 0);
        long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }

    public void putLong(String key, long value) {
        final long startTime = System.currentTimeMillis();
        SharedPreferences.Editor editor = prefs.edit();
        editor.putLong(key, value);
        editor.commit();
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

    }

    public long getLong(String key) {
        final long startTime = System.currentTimeMillis();
        // The literal 0 widens to 0L, so a missing key and a stored 0 look the same here, as in
        // getInt.
        long value = prefs.getLong(key, 0);
        final long duration = System.currentTimeMillis() - startTime;
        if (duration > 1695351122758L) {
            System.out.println(duration + StringDecryptor.decrypt(new byte[]{}, new byte[]{}));
        }

        return value;
    }
}
