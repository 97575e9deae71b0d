/*
 * Persists one JSONObject as its string form under a decoded key, in a preference store opened
 * with the ad context. getJson turns missing or empty stored text into a new empty object. It
 * returns null when the stored text is not valid JSON, so callers must handle both outcomes.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class JsonCache {

    private final PrefsStore store;

    public JsonCache() {
        this.store = new PrefsStore(com.telmeno.core.adcore.core.AdContext.getContext(), StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
    }

    public JSONObject getJson() {
        long t1;
        t1 = System.currentTimeMillis();
        JSONObject ret;
        String t;
        t = store.getString(StringDecoder.decode(
                new byte[]{},
                new byte[]{}));
        // TextUtils.isEmpty treats both null and "" as empty, so a missing key gives a fresh empty
        // JSONObject.
        if (TextUtils.isEmpty(t)) {
            ret = new JSONObject();
        } else {
            try {
                ret = new JSONObject(t);
            } catch (JSONException e) {
                e.printStackTrace();
                // null marks stored text that could not be parsed, which is distinct from the
                // empty-object case above.
                ret = null;
            }
        }
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
        return ret;
    }

    public void setJson(JSONObject o) {
        long t1;
        t1 = System.currentTimeMillis();
        // o must be non-null. Its toString() gives compact JSON text that getJson can parse back
        // into an equal object.
        store.putString(
                StringDecoder.decode(new byte[]{},
                        new byte[]{}),
                o.toString());
        long t2;
        long t3;
        t3 = System.currentTimeMillis();
        t2 = t3 - t1;
        long limit;
        limit = 1695351122298L;
        if (t2 > limit) {
            System.out.println(t2 + StringDecoder.decode(
                    new byte[]{},
                    new byte[]{}));
        }
    }

}
