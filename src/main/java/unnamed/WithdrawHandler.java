/*
 * When a JSON message's action key matches one fixed value, launches the withdraw activity through
 * the ISupportService from ServiceManager and ignores every other field. It returns true after the
 * launch, and false for an empty or different action or any exception.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.ISupportService;

import org.json.JSONObject;

public class WithdrawHandler extends BaseChainHandler {
    @Override
    public boolean tryHandle(Context context, String message) {
        long startTime = System.currentTimeMillis();
        try {
            JSONObject json = new JSONObject(message);
            String goalActionKey = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}));
            if (TextUtils.isEmpty(goalActionKey)) return false;
            if (goalActionKey.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                // No params are read, so only the action decides whether the withdraw page opens.
                ISupportService withdrawService = com.telmeno.core.base.services.ServiceManager.getService(ISupportService.class);
                withdrawService.launchWithdrawActivity(context);
            } else {
                return false;
            }
        } catch (Exception e) {
            // A malformed message or a failure during the service lookup or launch is printed and
            // turned into false.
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
