/*
 * Merges a map of query parameters into a URL string. Parameters already present with a non-empty
 * value are rewritten in place by a regex substitution on the raw text. The rest are appended
 * afterward through Uri.Builder in one pass.
 */
package unnamed;

import android.net.Uri;
import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class UrlParamUtils {

    public static String appendQueryParams(String url, Map<String, String> newParams) {
        long currentTimeMillis = System.currentTimeMillis();
        // Parsed once, so presence checks see only the original URL, not earlier replacements.
        Uri uri = Uri.parse(url);
        Map<String, String> missingParams = new HashMap<>();
        for (String key : newParams.keySet()) {
            String value = newParams.get(key);
            // A key present with an empty value counts as missing, so it is appended and the URL
            // then carries both the empty entry and the new one.
            if (TextUtils.isEmpty(uri.getQueryParameter(key))) {
                missingParams.put(key, value);
            } else {
                url = replaceQueryParam(url, key, value);
            }
        }

        if (missingParams.size() > 0) {
            Uri.Builder builder = Uri.parse(url).buildUpon();
            // HashMap iteration decides the order of appended parameters; Uri.Builder
            // percent-encodes each key and value.
            for (Map.Entry<String, String> entry : missingParams.entrySet()) {
                builder.appendQueryParameter(entry.getKey(), entry.getValue());
            }
            url = builder.toString();
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }

    private static String replaceQueryParam(String url, String name, String value) {
        long currentTimeMillis = System.currentTimeMillis();
        // A null or empty url or name returns url unchanged.
        if (!TextUtils.isEmpty(url) && !TextUtils.isEmpty(name)) {
            // quoteReplacement keeps '$' and '\' in the name and value literal; the value is
            // inserted as given, without the encoding that appended parameters receive.
            url = url.replaceAll(StringDecoder.decode(new byte[]{}, new byte[]{}) + Pattern.quote(name) + StringDecoder.decode(new byte[]{}, new byte[]{}), Matcher.quoteReplacement(name) + StringDecoder.decode(new byte[]{}, new byte[]{}) + Matcher.quoteReplacement(value));
        }

        long elapsed = System.currentTimeMillis() - currentTimeMillis;
        if (elapsed > 1695351122228L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return url;
    }
}
