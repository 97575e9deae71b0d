/*
 * Decodes an ad source configuration whose top-level JSON values are each RSA-encrypted text.
 * parseSourceMap decrypts each value with the class's private key through decryptConfig, then
 * turns the decrypted JSON into a four-item list with parseEntry. logConfig makes the same
 * decryption pass but writes the result to the log instead of returning it, and only once
 * AdContext is ready.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.encode.RSAUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * description ：解析并解密RSA加密的配置
 */
public class ConfigParser {
    /**
     * The one private key used by decryptConfig for every value, whether called from
     * parseSourceMap or from logConfig.
     */
    private static final String privateKey = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 解析各值为RSA加密数据的JSON配置
     *
     * @param encryptConfig 各值为RSA加密数据的JSON
     * @return 每个键对应解密后的配置项列表
     */
    public static Map<String, List<String>> parseSourceMap(String encryptConfig) {
        long startTime = System.currentTimeMillis();
        // Every top-level key gets an entry, even one whose value could not be used; its list is
        // then empty.
        Map<String, List<String>> list = new HashMap<>();
        // A null or empty input returns the empty map without trying to parse it.
        if (TextUtils.isEmpty(encryptConfig)) {
            long time1 = System.currentTimeMillis() - startTime;
            if (time1 > 1695351122086L) {
                System.out.println(time1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return list;
        }
        try {
            JSONObject json = new JSONObject(encryptConfig);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String adsource = it.next();
                String placeCode = json.optString(adsource);
                List<String> sc = new ArrayList<>();
                // For example, {"a":"<cipher>","b":""} gives a mapped to the four fields decrypted
                // from the cipher, and b mapped to an empty list.
                if (!TextUtils.isEmpty(placeCode)) {
                    String decodeCode = ConfigParser.decryptConfig(placeCode);
                    // Empty decryption output is skipped, so that key keeps an empty list.
                    if (!TextUtils.isEmpty(decodeCode)) {
                        sc.addAll(ConfigParser.parseEntry(decodeCode));
                    }
                }
                list.put(adsource, sc);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time2 = System.currentTimeMillis() - startTime;
        if (time2 > 1695351122086L) {
            System.out.println(time2 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return list;
    }

    /**
     * RSA解密
     *
     * @param data 加密数据
     * @return 解密后的原文
     */
    public static String decryptConfig(String data) {
        long startTime = System.currentTimeMillis();
        // Returns whatever RSAUtils.decryptByPrivate gives back, with no further checks here.
        String rlt = RSAUtils.decryptByPrivate(data, privateKey);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return rlt;
    }


    /**
     * 从解密后的配置中按固定顺序取出四个字段
     *
     * @param config 解密后的JSON文本
     * @return 四个字段值的列表
     */
    private static List<String> parseEntry(String config) {
        long startTime = System.currentTimeMillis();
        List<String> sc = new ArrayList<>();
        try {
            JSONObject json = new JSONObject(config);
            // A missing field becomes "", so once the text parses the list always has exactly four
            // items, and the order of the adds fixes each field's index.
            String firstValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String secondValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String thirdValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            String fourthValue = json.optString(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            sc.add(firstValue);
            sc.add(secondValue);
            sc.add(thirdValue);
            sc.add(fourthValue);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
        return sc;
    }

    /**
     * 解密配置并打印日志
     *
     * @param config 各值为RSA加密数据的JSON配置
     */
    public static void logConfig(String config) {
        long startTime = System.currentTimeMillis();
        // Until AdContext is ready this returns at once and logs nothing.
        if (!AdContext.isReady()) {
            long time = System.currentTimeMillis() - startTime;
            if (time > 1695351122086L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        if (TextUtils.isEmpty(config)) {
            // An empty config only produces a warning, logged with a null tag.
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long time = System.currentTimeMillis() - startTime;
            if (time > 1695351122086L) {
                System.out.println(time + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject json;
        try {
            json = new JSONObject(config);
            Iterator<String> it = json.keys();
            while (it.hasNext()) {
                String key = it.next();
                String configText = json.optString(key);
                if (!TextUtils.isEmpty(configText)) {
                    String decodeCode = decryptConfig(configText);
                    // Each encrypted value is swapped in place for its decrypted object, so the
                    // logged JSON shows the plain nested structure under the original keys.
                    json.put(key, new JSONObject(decodeCode));
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // If the outer text or any decrypted value is not valid JSON, everything decoded so
            // far is dropped and only "{}" is logged.
            json = new JSONObject();
        }
        String logText = json.toString();
        // Logged at info level with a null tag, like the warning above.
        TagLogger.logInfo(null, StringDecoder.decode(new byte[]{}, new byte[]{}) + logText);
        long time = System.currentTimeMillis() - startTime;
        if (time > 1695351122086L) {
            System.out.println(time + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
