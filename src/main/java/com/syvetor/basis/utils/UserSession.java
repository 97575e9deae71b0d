/*
 * A lazily created singleton over one private SharedPreferences file holds the user's ids, name,
 * VIP state and app switches. Each getter reads its key with a fixed default, and each setter
 * applies one key asynchronously. Login state is not stored here but derived from TokenManager's
 * token. applyConfig copies three launch settings from a JSON config into the same file and keeps
 * the current values for keys the config lacks. Several keys have a getter but no setter in this
 * class, which only reads them.
 */
package com.syvetor.basis.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import org.json.JSONObject;

/**
 * The signed-in user's state and the user-level switches, kept in a SharedPreferences file.
 */
public final class UserSession {

    private static final String NAME = "basis_user_session";
    private static final String KEY_USER_ID = "user_id";
    private static final String KEY_UID = "uid";
    private static final String KEY_USER_NAME = "user_name";
    private static final String KEY_VIP_ACTIVE = "vip_active";
    private static final String KEY_VIP_EXPIRE = "vip_expire_time";
    private static final String KEY_VIP_LEVEL = "vip_level";
    private static final String KEY_TRIAL = "trial";
    private static final String KEY_NEWS_SWITCH = "news_switch_open";
    private static final String KEY_PHONE_STATE = "phone_state_allowed";
    private static final String KEY_CHANNEL_CHECK = "channel_check_enabled";
    private static final String KEY_TRACKING = "tracking_enabled";
    private static final String KEY_SPLASH = "splash_enabled";
    private static final String KEY_RELAUNCH_BLOCKED = "relaunch_blocked";
    private static final String KEY_READY = "ready";
    private static final String KEY_BG_TIMEOUT = "background_timeout_seconds";
    private static final String KEY_VERSION_ID = "version_id";
    private static final String KEY_DEBUG_VERSION = "debug_version_code";
    private static final String KEY_LIMIT = "limit_value";

    /**
     * Volatile so the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile UserSession instance;

    private final SharedPreferences prefs;

    private UserSession(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    public static UserSession getInstance() {
        if (instance == null) {
            synchronized (UserSession.class) {
                if (instance == null) {
                    instance = new UserSession(AppContext2.getContext());
                }
            }
        }
        return instance;
    }

    /** The daily limit the server granted this user (0 when none). */
    public static long getLimitValue() {
        // Static, unlike the other getters, and goes through getInstance, so it creates the
        // singleton first if needed.
        return getInstance().prefs.getLong(KEY_LIMIT, 0L);
    }

    public int getUserId() {
        return prefs.getInt(KEY_USER_ID, 0);
    }

    public void setUserId(int userId) {
        prefs.edit().putInt(KEY_USER_ID, userId).apply();
    }

    public long getUid() {
        return prefs.getLong(KEY_UID, 0L);
    }

    public String getUserName() {
        return prefs.getString(KEY_USER_NAME, null);
    }

    /** Logged in once the account token is stored. */
    public boolean isLoggedIn() {
        // No stored token, or an empty one, counts as logged out.
        return !TextUtils.isEmpty(TokenManager.getToken());
    }

    public boolean isLogin() {
        return isLoggedIn();
    }

    /** A VIP whose membership has not yet expired. */
    public boolean isVipUser() {
        // Both the flag and a future expiry are needed. An active user with no stored expiry reads
        // expiry 0 and is not a VIP. An active user whose expiry has passed stops being a VIP
        // without any write.
        return prefs.getBoolean(KEY_VIP_ACTIVE, false) && getVipExpireTime() > System.currentTimeMillis();
    }

    public void setVipActive(boolean active) {
        prefs.edit().putBoolean(KEY_VIP_ACTIVE, active).apply();
    }

    /**
     * The expiry is kept as a string of milliseconds and parsed again on every read by
     * getVipExpireTime.
     */
    public void setVipExpireTime(String expireTime) {
        prefs.edit().putString(KEY_VIP_EXPIRE, expireTime).apply();
    }

    /** The VIP membership's expiry (ms); 0 when none is stored or it is unreadable. */
    public long getVipExpireTime() {
        try {
            // A stored value such as "abc" fails to parse and reads as 0, so isVipUser treats it
            // as expired.
            return Long.parseLong(prefs.getString(KEY_VIP_EXPIRE, "0"));
        } catch (NumberFormatException e) {
            return 0L;
        }
    }

    public int getVipLevel() {
        return prefs.getInt(KEY_VIP_LEVEL, 0);
    }

    public boolean isTrial() {
        return prefs.getBoolean(KEY_TRIAL, false);
    }

    public boolean isNewsSwitchOpen() {
        // News and splash default to on when never written; trial, phone state, channel check,
        // tracking, relaunch blocking and ready default to off.
        return prefs.getBoolean(KEY_NEWS_SWITCH, true);
    }

    public void setNewsSwitchOpen(boolean open) {
        prefs.edit().putBoolean(KEY_NEWS_SWITCH, open).apply();
    }

    public boolean isPhoneStateAllowed() {
        return prefs.getBoolean(KEY_PHONE_STATE, false);
    }

    public boolean isChannelCheckEnabled() {
        return prefs.getBoolean(KEY_CHANNEL_CHECK, false);
    }

    public boolean isTrackingEnabled() {
        return prefs.getBoolean(KEY_TRACKING, false);
    }

    /**
     * Sets tracking on; the value is persisted, so it stays on across launches.
     */
    public void markTrackingEnabled() {
        prefs.edit().putBoolean(KEY_TRACKING, true).apply();
    }

    public boolean isSplashEnabled() {
        return prefs.getBoolean(KEY_SPLASH, true);
    }

    public boolean isRelaunchBlocked() {
        return prefs.getBoolean(KEY_RELAUNCH_BLOCKED, false);
    }

    public boolean isReady() {
        return prefs.getBoolean(KEY_READY, false);
    }

    /** Ready once the first start's permission check has ended. */
    public void setReady(boolean ready) {
        prefs.edit().putBoolean(KEY_READY, ready).apply();
    }

    /** Takes the launch switches from the app's remote config, under this file's key names; absent ones stay. */
    public void applyConfig(JSONObject config) {
        // Each opt call falls back to the value now stored, so a key the config lacks, or one it
        // cannot read as the right type, is rewritten unchanged. All three values land in one edit
        // that is applied together.
        prefs.edit().putBoolean(KEY_SPLASH, config.optBoolean(KEY_SPLASH, isSplashEnabled()))
                .putBoolean(KEY_RELAUNCH_BLOCKED, config.optBoolean(KEY_RELAUNCH_BLOCKED, isRelaunchBlocked()))
                .putInt(KEY_BG_TIMEOUT, config.optInt(KEY_BG_TIMEOUT, getBackgroundTimeoutSeconds()))
                .apply();
    }

    public int getBackgroundTimeoutSeconds() {
        // Zero until a config supplies a timeout.
        return prefs.getInt(KEY_BG_TIMEOUT, 0);
    }

    public int getVersionId() {
        return prefs.getInt(KEY_VERSION_ID, 0);
    }

    public int getDebugVersionCode() {
        return prefs.getInt(KEY_DEBUG_VERSION, 0);
    }
}
