/*
 * Sends two kinds of POST request with plain, unencrypted JSON bodies built from the arguments and
 * reports results to the caller's Volley listeners. Failures while building a request are sent to
 * TagLogger under this class's tag instead of reaching the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;

import org.json.JSONObject;

public class GiftApiRequest extends BaseNetController {
    /**
     * Tag for every error this class logs.
     */
    private static final String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Path decoded once at class load and used by postThreeFields. postSingleField decodes its
     * path inline on each call.
     */
    private static final String endpoint = StringDecoder.decode(new byte[]{}, new byte[]{});


    protected GiftApiRequest(Context context) {
        super(context);
    }

    @Override
    protected String getBasePath() {
        long t0 = System.currentTimeMillis();
try {
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121929L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Package-private. Sends one key with the given value, and a null value leaves the body empty
     * because of how org.json handles null. Exceptions are logged only, not printed.
     */
    void postSingleField(String value, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            TagLogger.logError(logTag, e);
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121929L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Sends the user id, timestamp and newField as JSON numbers. The key order in the source has
     * no effect on the JSON object.
     */
    void postThreeFields(long timestamp, int userId, int newField, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
        long t0 = System.currentTimeMillis();
try {
            String url = getUrl(endpoint);
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), userId);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), timestamp);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), newField);
            
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            // Failures are both logged through TagLogger and printed as a stack trace.
            TagLogger.logError(logTag, e);
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121929L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

    }
}
