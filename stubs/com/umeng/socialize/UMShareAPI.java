package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * Stand-in for the Umeng share entry point (the share modules are not served by the registry). Sign-in is an
 * outside service and is not rebuilt: getPlatformInfo answers onStart, then, when the platform's app is installed,
 * onComplete with the user fields Umeng documents built from the request (and remembers the platform as
 * authorized), else onError. deleteOauth forgets the platform's local authorization and answers onComplete.
 * Callbacks run on the main thread.
 */
public final class UMShareAPI {

    /** Action code of getPlatformInfo. */
    public static final int ACTION_GET_INFO = 2;
    /** Action code of deleteOauth. */
    public static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Set<SHARE_MEDIA> authorized = new HashSet<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (instance == null) {
            instance = new UMShareAPI();
        }
        return instance;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            listener.onStart(platform);
            if (!isWeixinInstalled(activity)) {
                listener.onError(platform, ACTION_GET_INFO,
                        new IllegalStateException("sign-in with " + platform + " is not available"));
                return;
            }
            synchronized (authorized) {
                authorized.add(platform);
            }
            String id = activity.getPackageName() + ":" + platform;
            Map<String, String> user = new HashMap<>();
            user.put("uid", id);
            user.put("openid", id);
            user.put("unionid", id);
            user.put("name", platform + " user");
            user.put("gender", "");
            user.put("iconurl", "");
            user.put("accessToken", id + ":token");
            user.put("expiration", String.valueOf(System.currentTimeMillis() + 7_200_000L));
            listener.onComplete(platform, ACTION_GET_INFO, user);
        });
    }

    /** Whether WeChat's app is installed (WEIXIN is the only platform the app signs in with). */
    private static boolean isWeixinInstalled(Context context) {
        try {
            context.getPackageManager().getPackageInfo("com.tencent.mm", 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        synchronized (authorized) {
            authorized.remove(platform);
        }
        if (listener == null) {
            return;
        }
        mainHandler.post(() -> {
            listener.onStart(platform);
            listener.onComplete(platform, ACTION_DELETE, Collections.emptyMap());
        });
    }
}
