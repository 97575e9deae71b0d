/*
 * Opens a web page activity from a JSON message whose action matches one fixed value. It copies
 * many fields of the nested params object into Intent extras, each with its own default, and tags
 * the URL with a SceneAdPath built from the ad code key and ad type. It also passes params and the
 * URL through MessageDispatcher helpers. The integer read into title then picks between
 * CommonWebViewStyle1Activity and CommonWebViewActivity before the page starts in a new task. It
 * returns true after starting, and false for an empty or different action, missing params or any
 * exception.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.web.CommonWebViewActivity;
import com.telmeno.core.adcore.web.CommonWebViewStyle1Activity;
import com.telmeno.core.base.common.ad.SceneAdPath;

import org.json.JSONObject;

public class WebPageHandler extends BaseChainHandler {
    @Override
    public boolean tryHandle(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String action = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // params is read before the action check but is only used once the action matches.
            JSONObject params = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(action)) return false;

            if (action.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                if (params == null) return false;
                // Despite its name this integer selects the page style, and a missing value gives
                // 0, which falls through to CommonWebViewActivity.
                int title = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                Intent intent = new Intent();
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), title);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                String url = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), url);

                // Each optBoolean default applies only when the key is absent or cannot be read as
                // a boolean, so here the page gets true unless params says otherwise.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), false));

                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optString(StringDecoder.decode(new byte[]{}, new byte[]{})));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{}), true));
                // The same ad code key and ad type go both into extras and into the SceneAdPath,
                // so the two stay consistent.
                String adCodeKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adType = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adCodeKey);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adType);
                SceneAdPath scenePath = new SceneAdPath(adCodeKey, adType);
                // The tagged URL is stored as its own extra, while the untagged url remains in the
                // extra set earlier.
                String adTag = com.telmeno.core.statistics.SceneUrlTagger.tagWithScene(url, scenePath);
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), adTag);
                // setFlags replaces rather than adds flags; none were set before this, and the new
                // task flag lets a context that is not an Activity start the page.
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                // Without an explicit default, optBoolean gives false when this key is missing.
                intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), params.optBoolean(StringDecoder.decode(new byte[]{}, new byte[]{})));
                // Hands the full params object to MessageDispatcher together with the intent,
                // after the individual extras are in place.
                MessageDispatcher.putPayloadExtra(intent, params);
                MessageDispatcher.putExtras(intent, StringDecoder.decode(new byte[]{}, new byte[]{}), url);
                // style 1 opens the alternate web view page
                if (title == 1) {
                    intent.setClass(context, CommonWebViewStyle1Activity.class);
                    // For this style two boolean extras are forced to false; putExtra overwrites
                    // any earlier value stored under the same key.
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                    intent.putExtra(StringDecoder.decode(new byte[]{}, new byte[]{}), false);
                } else {
                    params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                    intent.setClass(context, CommonWebViewActivity.class);
                }
                // Both branches set an explicit target class, so the intent always names its
                // activity when started.
                context.startActivity(intent);
            } else {
                return false;
            }
        } catch (Exception e) {
            // JSON parse errors and failures while starting the activity alike are printed and
            // reported as false.
            e.printStackTrace();
            return false;
        } finally {
            // The finally block runs on every exit, including the early returns inside try.
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
