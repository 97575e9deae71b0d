/*
 * Static helpers for the stat pipeline. `createStat` turns an event name and JSON value into a
 * `Stat` stamped with an id and the current time. `buildPayload` serialises a batch of such stats
 * into one JSON object holding an array of per-event objects, and `parseEventNames` reads one
 * string field back from each entry of such an array. The handler methods start a dedicated
 * `HandlerThread` and return a `Handler` bound to its looper, while `logDebug` discards its
 * message.
 */
package unnamed;

import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.telmeno.core.statistics.cache.repository.Stat;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import com.syvetor.vipgift.StringDecoder;

public final class StatHelper {

    /**
     * Build the upload payload JSON object from a list of Stat records.
     *
     * @param stats flattened batch.
     * @return request payload json, or null if it could not be built.
     */
    public static JSONObject buildPayload(List<Stat> stats, long tz) {
        JSONObject payload = new JSONObject();
        JSONArray dataArray = new JSONArray();
        try {
            // Read once, so every stat in the batch has its age measured against the same instant.
            long now = com.telmeno.core.base.utils.TimeUtils.now();
            String deviceId = com.telmeno.core.base.utils.IdUtils.getId();
            for (Stat stat : stats) {
                JSONObject statJson = new JSONObject();
                statJson.put(StringDecoder.decode(new byte[0], new byte[0]), stat.eventName);
                statJson.put(StringDecoder.decode(new byte[0], new byte[0]), stat.sessionId);

                // Null or empty content becomes an empty object; non-empty content must parse as
                // JSON, or the exception ends the whole loop.
                JSONObject contentJson = TextUtils.isEmpty(stat.content) ? new JSONObject() : new JSONObject(stat.content);
                // The device id, the `tz` argument and the session id are written into each
                // event's content, replacing any existing keys of the same names.
                contentJson.put(StringDecoder.decode(new byte[0], new byte[0]), deviceId);
                contentJson.put(StringDecoder.decode(new byte[0], new byte[0]), tz);
                contentJson.put(StringDecoder.decode(new byte[0], new byte[0]), stat.sessionId);
                statJson.put(StringDecoder.decode(new byte[0], new byte[0]), contentJson);
                // Age of the stat; e.g. cached at 1000 with `now` at 1600 gives 600.
                statJson.put(StringDecoder.decode(new byte[0], new byte[0]),
                        now - stat.statCacheTime);
                dataArray.put(statJson);
            }
            // Written only after the loop completes, so an exception part way through leaves the
            // payload without the array.
            payload.put(StringDecoder.decode(new byte[0], new byte[0]), dataArray);
        } catch (JSONException e) {
            logDebug(StringDecoder.decode(new byte[0], new byte[0]) + e);
        }
        // A null result tells callers the build failed.
        return payload.has(StringDecoder.decode(new byte[0], new byte[0])) ? payload : null;
    }

    /**
     * Reads one string field from every entry of the payload's array.
     */
    public static List<String> parseEventNames(JSONObject payload) {
        // A null payload, or a missing or empty array, yields null rather than an empty list, so
        // callers must check for null.
        if (payload == null) {
            return null;
        }
        JSONArray array = payload.optJSONArray(StringDecoder.decode(new byte[0], new byte[0]));
        if (array == null || array.length() == 0) {
            return null;
        }
        List<String> eventNames = new ArrayList<>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // `optString` yields an empty string when an entry lacks the field.
            eventNames.add(array.optJSONObject(i)
                    .optString(StringDecoder.decode(new byte[0], new byte[0])));
        }
        return eventNames;
    }

    public static Handler newHandler(String name) {
        return newHandlerWithCallback(name, (Handler.Callback) null);
    }

    public static Handler newHandlerWithCallback(String name, Handler.Callback callback) {
        // Each call starts a new thread; it must be started before `getLooper`, which waits until
        // the thread's looper exists.
        HandlerThread thread = new HandlerThread(name);
        thread.start();
        return new Handler(thread.getLooper(), callback);
    }

    public static Stat createStat(String eventName, JSONObject eventValue) {
        Stat stat = new Stat();
        stat.sessionId = com.telmeno.core.base.utils.IdUtils.getId();
        stat.eventName = eventName;
        // A null value is stored as an empty string, which `buildPayload` turns back into an empty
        // object.
        stat.content = eventValue == null ? "" : eventValue.toString();
        // `buildPayload` subtracts this cache time from its own clock reading to get the event's
        // age.
        stat.statCacheTime = com.telmeno.core.base.utils.TimeUtils.now();
        stat.uploadEnable = false;
        stat.uploadSuccess = false;
        return stat;
    }

    /**
     * Messages are ignored, so building them at call sites has no visible effect.
     */
    public static void logDebug(String message) {
        // No-op.
    }
}
