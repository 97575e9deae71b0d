/*
 * Turns a JSON message whose action matches one fixed value into a general dialog. It reads a
 * nested params object, builds a SceneAdPath from its ad code key and ad type, and hands type,
 * text and path to the ISupportService obtained from ServiceManager. An empty or mismatched
 * action, missing params or any exception gives false; a completed call gives true.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.ad.SceneAdPath;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class DialogHandler extends BaseChainHandler {


    @Override
    public boolean tryHandle(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String goalActionKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));

            if (TextUtils.isEmpty(goalActionKey)) return false;

            if (goalActionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                JSONObject params = json.optJSONObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
                // optJSONObject returns null when the key is absent or not an object, so such
                // messages are rejected instead of producing a dialog.
                if (params == null) return false;
                // Missing fields fall back to 0 for type and to empty strings for the rest, so a
                // dialog can still be launched with blank text or path values.
                int type = params.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String message2 = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adCodeKey = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                String adType = params.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
                SceneAdPath scenePath = new SceneAdPath(adCodeKey, adType);
                com.telmeno.core.base.services.ServiceManager.getService(ISupportService.class).LaunchGeneralDialog(
                        context, type, message2, scenePath
                );
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure, including one thrown by the service lookup or the dialog call, is
            // printed and reported as false.
            e.printStackTrace();
            return false;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122214L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        return true;
    }
}
