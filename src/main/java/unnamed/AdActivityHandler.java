/*
 * Parses a JSON message and, when its action key equals one fixed value, starts the ad activity
 * class configured in AdContext's params in a new task. It returns true once that value matches,
 * and false for a missing or different action or any exception. Its finally block times every
 * exit.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;

import org.json.JSONObject;

public class AdActivityHandler extends BaseChainHandler {
    @Override
    public boolean tryHandle(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String goalActionKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // optString yields an empty string for a missing key, so a message without an action
            // ends here with false.
            if (TextUtils.isEmpty(goalActionKey)) return false;
            if (goalActionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // With no params or no activity class the launch is skipped, yet the method still
                // returns true.
                if (AdContext.getParams() != null && AdContext.getParams().getAdActivityClass() != null) {
                    Intent intent = new Intent(context, AdContext.getParams().getAdActivityClass());
                    // Starting an activity from a context that need not be an Activity requires a
                    // new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    context.startActivity(intent);
                }
            } else {
                return false;
            }
        } catch (Exception e) {
            return false;
        } finally {
            long duration = System.currentTimeMillis() - startTime;
            if (duration > 1695351122215L) {
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
        return true;
    }
}
