/*
 * Parses the raw map returned by an Alipay authorization call into typed fields. The constructor
 * first copies three top-level entries by key. It then splits the result entry into pieces. Each
 * piece that starts with a known prefix has that prefix cut off by stripPrefix, and stripWrapper
 * can then trim it further. Any field whose key or prefix never appears stays null, and the
 * getters return the stored values as they are.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

import java.util.Map;

/**
 * 支付宝授权结果信息
 */
public class AlipayAuthResult {

    /**
     * 结果状态信息
     */
    private String resultStatus;
    /**
     * 结果描述信息
     */
    private String result;
    /**
     * 描述信息
     */
    private String memo;
    /**
     * 授权用户id
     */
    private String userId;
    /**
     * 授权码
     */
    private String authCode;
    /**
     * 状态
     */
    private String state;

    /**
     * Filled from the result pieces in the same way as userId; AlipayLogin compares this value
     * against its result codes.
     */
    private String openId;

    /**
     * A null map leaves every field null, and keys matching none of the three decoded names are
     * ignored.
     */
    public AlipayAuthResult(Map<String, String> rawResult, boolean decrypted) {
        if (rawResult == null) {
            return;
        }

        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                memo = rawResult.get(key);
            }
        }


        // Relies on the result entry having been set by the loop above. The continue statements
        // mean a piece fills at most one field, and a later piece with the same prefix overwrites
        // an earlier one.
        String[] resultValue = result.split(StringDecoder.decode(new byte[]{20}, new byte[]{}));
        for (String value : resultValue) {
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                userId = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), value), decrypted);
                continue;
            }
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                authCode = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), value), decrypted);
                continue;
            }
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                state = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), value), decrypted);
                continue;
            }
            if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                openId = stripWrapper(stripPrefix(StringDecoder.decode(new byte[]{}, new byte[]{}), value), decrypted);
            }
        }
    }

    /**
     * With decrypted false the value passes through untouched, and null or empty values are also
     * returned as they are. Otherwise a matching leading marker goes through replaceFirst, which
     * treats its first argument as a regular expression, and a matching trailing marker drops
     * exactly one final character.
     */
    private String stripWrapper(String value, boolean decrypted) {
        if (!decrypted) {
            return value;
        }

        if (TextUtils.isEmpty(value)) {
            return value;
        }
        if (value.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
        }
        if (value.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            value = value.substring(0, value.length() - 1);
        }
        return value;
    }

    /**
     * Alternates decoded labels with state, resultStatus, memo and result; StringBuilder writes
     * unset fields as the text null, and userId, authCode and openId are left out.
     */
    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(state);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(resultStatus);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(memo);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(result);
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        return sb.toString();
    }

    /**
     * @param key   需要被去掉的key值
     * @param value 需要从中去掉的原字符串
     * @return 返回值为去掉key之后的字符串
     */
    private String stripPrefix(String key, String value) {
        // Only the key's length is used, so a 3-character key on a 10-character value keeps its
        // last 7 characters; callers check startsWith first, which keeps the index in range.
        StringBuilder keyBuilder = new StringBuilder();
        keyBuilder.append(key);
        return value.substring(keyBuilder.length(), value.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getAuthCode() {
        return authCode;
    }

    public String getMemo() {
        return memo;
    }

    public String getResult() {
        return result;
    }

    public String getOpenId() {
        return openId;
    }

    public String getState() {
        return state;
    }

    public String getUserId() {
        return userId;
    }
}
