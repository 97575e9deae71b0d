/*
 * Sends POST requests to fixed endpoints and reports results through Volley listeners. Some
 * methods put plain fields into a JSON body and send it through requestBuilder(). Others build an
 * inner JSON payload, stamp it with a value from nextNonce(), encrypt its text with
 * AESUtils.encrypt and send only that ciphertext in the outer body through
 * NetRequest.builder(context). The one piece of shared state is the nonce field, which each
 * encrypted request advances. Exceptions raised while a request is being built are caught and
 * printed, so they never reach the error listener.
 */
package unnamed;

import android.content.Context;

import com.android.volley.Response;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.net.BaseNetController;
import com.telmeno.core.base.net.NetRequest;
import com.telmeno.core.encode.AESUtils;

import java.math.BigDecimal;
import java.util.UUID;

import org.json.JSONObject;

public class EncryptedApiRequest extends BaseNetController {
    
    /**
     * Per-instance counter placed in encrypted payloads. It is seeded in the constructor and grows
     * on every nextNonce() call, wrapping silently if the long addition overflows.
     */
    private long nonce;
    
    protected EncryptedApiRequest(Context context) {
        super(context);
        // Adding the random UUID's hash (an int that may be negative) to the clock makes it likely
        // that two instances created in the same millisecond start from different values.
        this.nonce = System.currentTimeMillis() + UUID.randomUUID().hashCode();
    }

    // Advances the per-instance nonce by the current nanoTime and returns it
    private long nextNonce() {
        long t0 = System.currentTimeMillis();
try {
            // The sum is stored back before it is returned, so each call's result is the base for
            // the next. For example, a nonce of 1000 and a nanoTime of 500 give 1500.
            long currNonce = this.nonce = this.nonce + System.nanoTime();
            return currNonce;
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    @Override
    protected String getBasePath() {
        long t0 = System.currentTimeMillis();
try {
            // Overrides the base class hook with a fixed decoded string.
            return StringDecoder.decode(new byte[]{}, new byte[]{});
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts an empty JSON object. An exception while building or sending is printed here, and
     * onError is not called for it.
     */
    public void postEmpty(Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            // Method code 1 matches Volley's Request.Method.POST, which all requests in this class
            // use.
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts a single-key body. With org.json, putting a null value removes the key, so a null
     * value sends an empty object.
     */
    public void postField(String value, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Builds the inner payload from manager, an optional amount, productCode and a fresh nonce. It
     * logs the payload, then encrypts it, so the server sees only ciphertext.
     */
    public void postEncryptedAmount(String productCode, int manager, Double amount, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            JSONObject payloadJson = new JSONObject();


            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), manager);
            // A null amount leaves the key out instead of sending a JSON null.
            if (amount != null) {
                // The amount is sent as a three-decimal string, for example 2.5 becomes "2.500".
                payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(amount).toString());
            }
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productCode);
            // The nonce is taken when the payload is built, so two calls with the same arguments
            // still produce different plaintext.
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            // Writes the plaintext payload to the verbose log before it is encrypted.
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloadJson.toString());
            String encryptPayload = AESUtils.encrypt(payloadJson.toString());
            // The outer body carries only the encrypted string under one key. The caller's fields
            // do not appear in clear text.
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload);
            ((NetRequest) NetRequest.builder(context).url(url).json(body)
                    .success(onSuccess)
                    .fail(onError)
                    .method(1).build()).request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Encrypted order submission. The inner payload takes every argument plus a nonce. Null string
     * arguments drop their keys because of org.json's null-removal rule.
     */
    public void postEncryptedOrder(String orderId, int spuId, Double price, String imagePath, Double bid, String status, String level, String fortuneValue, String skuName, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            JSONObject payloadJson = new JSONObject();


            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), spuId);
            if (price != null) {
                // Price goes through toScaledDecimal and is sent as a string, for example 19.9
                // becomes "19.900".
                payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(price).toString());
            }
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imagePath);
             if (bid != null) {
                // Unlike price, bid is sent as a raw JSON number with no rounding, and only when
                // it is non-null.
                payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bid.doubleValue());
            }
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), fortuneValue);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), status);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), skuName);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), level);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            
            TagLogger.logVerbose(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}) + payloadJson.toString());
            String encryptPayload = AESUtils.encrypt(payloadJson.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload);

            ((NetRequest) NetRequest.builder(context).url(url).json(body)
                    .success(onSuccess)
                    .fail(onError)
                    .method(1).build()).request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same shape as postEncryptedAmount, with fortuneValue in the scaled slot. The plaintext
     * payload is not logged here.
     */
    public void postEncryptedValue(String productCode, int manager, Double fortuneValue, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            JSONObject payloadJson = new JSONObject();


            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), manager);
            if (fortuneValue != null) {
                payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), toScaledDecimal(fortuneValue).toString());
            }
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productCode);
            payloadJson.put(StringDecoder.decode(new byte[]{}, new byte[]{}), nextNonce());
            
            // The payload is encrypted straight away. The resulting body matches the wrapper
            // format that postEncryptedAmount produces.
            String encryptPayload = AESUtils.encrypt(payloadJson.toString());
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encryptPayload);

            ((NetRequest) NetRequest.builder(context).url(url).json(body)
                    .success(onSuccess)
                    .fail(onError)
                    .method(1).build()).request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts two plain fields. Despite its name, the int argument is sent as a JSON number and the
     * path as a string.
     */
    public void postWithCount(String imagePath, int productCode, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), productCode);
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), imagePath);
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Overload for a payload the caller has already encrypted. No nonce is added and nothing is
     * re-encrypted; the string goes straight into the wrapper key.
     */
    public void postEncryptedOrder(String encrypt, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), encrypt);

            ((NetRequest) NetRequest.builder(context).url(url).json(body)
                    .success(onSuccess)
                    .fail(onError)
                    .method(1).build()).request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Posts a plain single-field body, with the order id unencrypted.
     */
    public void postStringAlt(String orderId, Response.Listener<JSONObject> onSuccess, Response.ErrorListener onError) {
long t0 = System.currentTimeMillis();
try {
            String url = getUrl(StringDecoder.decode(new byte[]{}, new byte[]{}));
            JSONObject body = new JSONObject();
            body.put(StringDecoder.decode(new byte[]{}, new byte[]{}), orderId);
            requestBuilder().url(url).json(body).success(onSuccess).fail(onError)
                    .method(1).build().request();
        } catch(Exception e) {
            e.printStackTrace();
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Rounds to three decimal places using rounding mode 4, which is BigDecimal.ROUND_HALF_UP. new
     * BigDecimal(double) keeps the exact binary value, so 1.0625, which is exact in binary,
     * becomes 1.063. NaN or an infinity throws NumberFormatException, which the calling method's
     * catch block absorbs, so the request is not sent.
     */
    public BigDecimal toScaledDecimal(double num) {
        long t0 = System.currentTimeMillis();
try {
            return new BigDecimal(num).setScale(3, 4);
        } finally {
            long t1 = System.currentTimeMillis();
            if (t1 - t0 > 1695351121930L) {
                System.out.println((t1 - t0) + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }
    }

}
