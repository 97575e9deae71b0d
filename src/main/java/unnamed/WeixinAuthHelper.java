package unnamed;

import android.app.Activity;

import com.syvetor.vipgift.StringDecoder;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.Map;

public class WeixinAuthHelper {

    public static void fetchWeixinUserInfo(Activity activity, AuthCallback callback) {

        UMShareAPI.get(activity).getPlatformInfo(activity, SHARE_MEDIA.WEIXIN, new UMAuthListener() {
            @Override
            public void onStart(SHARE_MEDIA share_media) {
            }

            @Override
            public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) {
                if (callback != null) {
                    AuthUserInfo authUserInfo = new AuthUserInfo();
                    authUserInfo.a = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.b = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.c = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.d = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.e = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.f = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.g = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.h = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.i = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.j = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    authUserInfo.k = map.get(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    callback.onSuccess(authUserInfo);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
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
                    callback.onSuccess(null);
                }
            }

            @Override
            public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) {
                if (callback != null) {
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
