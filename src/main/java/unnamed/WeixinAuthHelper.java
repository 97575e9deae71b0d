/*
 * Bridges the social SDK's UMShareAPI and the app's AuthCallback for Weixin. fetchWeixinUserInfo
 * requests the platform profile and copies the returned key-value map into an AuthUserInfo.
 * logoutWeixin asks the SDK to delete the stored authorization. In both methods, SDK error and
 * cancel events become onError and onCancel, and a null AuthCallback simply discards them.
 */
package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    public static void fetchWeixinUserInfo(Activity activity, AuthCallback callback) {

        // The Activity both obtains the SDK instance and hosts the request; onStart needs no
        // action.
        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Each field is looked up by its own key, and a key missing from the map
                    // leaves that field null rather than failing, so consumers must allow null for
                    // any field, including id and accessToken.
                    AuthUserInfo authUserInfo = new AuthUserInfo();
                    authUserInfo.id = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.nickname = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.avatarUrl = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.mobile = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.birthday = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.address = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.gender = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.openId = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.unionId = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.accessToken = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.expiresIn = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    callback.onSuccess(authUserInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // The message is a fixed prefix, the SDK's integer code, a fixed separator,
                    // and the throwable's message, or an empty string when there is no throwable;
                    // for example, code 2 with "timeout" gives prefix + "2" + separator +
                    // "timeout".
                    callback.onError(StringDecoder.decode(new byte[]{},
                            new byte[]{}) +i + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + (throwable != null ? throwable.getMessage() : ""));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }

    public static void logoutWeixin(Activity activity, AuthCallback callback) {
        UMShareAPI.get(activity).deleteOauth(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    // Logout has no user data to report, so success is signalled with a null
                    // AuthUserInfo, and onSuccess implementations must accept null.
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
                    // Unlike the login path, the logout error text is fixed and drops the SDK code
                    // and throwable.
                    callback.onError(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                }
            }

            @Override
            public void onCancel(SHARE_MEDIA share_media, int i) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
    }
}
