package unnamed;

import android.content.Intent;

import org.json.JSONObject;

/**
 * Puts an action message's data into the Intent that opens its page.
 */
public class MessageDispatcher {

    private static final String PAYLOAD_KEY = "payload";

    /** Passes the whole message payload on, as JSON text. */
    public static void putPayloadExtra(Intent intent, JSONObject payload) {
        if (intent == null || payload == null) {
            return;
        }
        intent.putExtra(PAYLOAD_KEY, payload.toString());
    }

    public static void putExtras(Intent intent, String key, String value) {
        if (intent == null) {
            return;
        }
        intent.putExtra(key, value);
    }
}
