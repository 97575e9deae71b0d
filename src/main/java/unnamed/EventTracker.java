/*
 * Sends one analytics event whose single property depends on an ad type code, and in debug builds
 * also logs the formatted payload. reportByType picks the value and builds the JSON, and sendEvent
 * does the tracking and the logging.
 */
package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.basis.utils.LogUtils;
import com.syvetor.vipgift.StringDecoder;
import com.sensorsdata.analytics.android.sdk.SensorsDataAPI;

import org.json.JSONException;
import org.json.JSONObject;

public class EventTracker {


    // 按类型上报神策事件, 未知类型不上报


  public static void reportByType(int adType) {
    String value;
    switch (adType) {
      case 0:
        value = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 1:
        value = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      case 2:
        value = StringDecoder.decode(new byte[]{}, new byte[]{});
        break;
      // Any type other than 0, 1 or 2 gets an empty value, which the check below turns into no
      // event at all.
      default:
        value = "";
        break;
    }

    if (!TextUtils.isEmpty(value)) {
      try {
        JSONObject json = new JSONObject();
        json.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        // A JSONException from put is swallowed, so a failure drops only this one event.
        sendEvent(json);
      } catch (JSONException e) {
        // JSON构造异常可以忽略
      }
    }
  }

  // 上报公共方法
  private static void sendEvent(JSONObject json) {

      SensorsDataAPI.sharedInstance().track(StringDecoder.decode(new byte[]{}, new byte[]{}), json);

    // Debug builds also log the pretty-printed JSON that was sent.
    if (com.syvetor.basis.utils.AppContext.isDebug()) {
      LogUtils.debugWithTag(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + JsonUtils.formatJson(json.toString()));
    }
  }
}
