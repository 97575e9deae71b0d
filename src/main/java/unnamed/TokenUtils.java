/*
 * Derives group numbers and codes from the last characters of strings. charCodeMod8 and
 * charCodeMod16 map a character to a number, first shifting codes of 'a' and above down by 87 so
 * that the lowercase hex digits a to f count as 10 to 15. currentGroupCode applies the mod-8
 * mapping to the value from getDeviceService().getOaid(). buildToken joins a string's mod-8 group
 * with a bucket number taken from its last three characters. buildCode searches a 41-wide range of
 * numbers for the first one whose last hex digit maps to a given group.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.basis.componentprovider.ComponentProvider;
import com.syvetor.vipgift.StringDecoder;

/**
 * 获取token
 */
public class TokenUtils {
    public static final int INVALID_VALUE = -1;

    /**
     * 根据分组和序号生成编码
     */
    public static String buildCode(String url) {
        String code = "";
        try {
            String[] split = url.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int group = Integer.parseInt(split[0]);
            // split[0] is parsed as the group and split[1] as a 1-based index. Index n covers
            // (n-1)*41 to (n-1)*41+40; for example, index 2 covers 41 to 81.
            int start = (Integer.parseInt(split[1]) - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hexString = Integer.toHexString(i);
                int i1 = charCodeMod8(hexString.charAt(hexString.length() - 1));
                // For example, group 2 with index 1 tries 0, whose digit '0' (code 48) maps to 1,
                // then 1, whose digit '1' (code 49) maps to 2 and matches. When nothing matches,
                // or parsing fails, the empty string is returned.
                if (i1 == group) {
                    code = System.currentTimeMillis() + hexString;
                    break;
                }
            }
        } catch (Exception e) {
            return code;
        }
        return code;
    }

    /**
     * 根据字符串生成token
     *
     * @param subCode 字符串
     * @return 返回token
     */
    public static String buildToken(String subCode) {
        // The mod-8 group of the last character, a separator, then the tailCode bucket. An empty
        // subCode gives 777 and 1.
        return lastCharCode(subCode) + StringDecoder.decode(new byte[]{}, new byte[]{}) + tailCode(subCode);
    }

    /**
     * 获取当前分组
     *
     * @return 当前分组, 为-1表示无效值, 正确返回1-8的整数
     */
    public static int currentGroupCode() {
        String oaid = ComponentProvider.getInstance().getDeviceService().getOaid();
        int code = INVALID_VALUE;
        // -1 when the id is null or empty; otherwise a value from 1 to 8 derived from its last
        // character.
        if (!TextUtils.isEmpty(oaid) && oaid.length() >= 1) {
            code = charCodeMod8(oaid.charAt(oaid.length() - 1));
        }
        return code;
    }

    /**
     * 根据字符串的最后一位字符,生成分组
     */
    public static int lastCharCode(String subCode) {
        if (!TextUtils.isEmpty(subCode) && subCode.length() >= 1) {
            return charCodeMod8(subCode.charAt(subCode.length() - 1));
        }
        // 777 marks null or empty input and lies outside the 1 to 8 range.
        return 777;
    }

    /**
     * 根据字符生成分组数字
     */
    public static int charCodeMod8(char lastChar) {
        int charCode = lastChar;
        if (charCode >= 97) {
            charCode -= 87;
        }
        try {
            return 1 + (charCode % 8);
        } catch (Exception e) {
            return 1;
        }
    }

    public static int tailCode(String subCode) {
        try {
            if (!TextUtils.isEmpty(subCode) && subCode.length() >= 3) {
                int indexStartT = subCode.charAt(subCode.length() - 3);
                int indexCenterT = subCode.charAt(subCode.length() - 2);
                int indexEndT = subCode.charAt(subCode.length() - 1);
                int root1T = charCodeMod16((char) indexStartT);
                int root2T = charCodeMod16((char) indexCenterT);
                int root3T = charCodeMod16((char) indexEndT);
                // Reads the last three characters as a 12-bit hex number and maps it to a 1-based
                // bucket of width 41, matching buildCode's ranges. For example, "0a3" gives 0*256
                // + 10*16 + 3 = 163, and 163 / 41 = 3 gives 4. Uppercase letters are not shifted.
                return 1 + ((root1T * 256) + (root2T * 16) + root3T) / 41;
            }
        } catch (Exception e) {
            return 1;
        }
        return 1;
    }

    /**
     * Result lies between 0 and 15; unlike charCodeMod8, it does not add 1.
     */
    public static int charCodeMod16(char lastChar) {
        int charCode = lastChar;
        if (charCode >= 97) {
            charCode -= 87;
        }
        try {
            return charCode % 16;
        } catch (Exception e) {
            return 1;
        }
    }

    /**
     * 判断字符串中是否包含 当前分组的值
     */
    public static boolean containsCurrentGroup(String cfg) {
        // Compares each piece as text with the current group, so when no device id is available
        // the piece being looked for is "-1".
        if (TextUtils.isEmpty(cfg)) {
            return false;
        }
        String curGroup = String.valueOf(currentGroupCode());
        try {
            String[] strs = cfg.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            for (String s : strs) {
                if (curGroup.equals(s)) {
                    return true;
                }
            }
        } catch (Exception e) {
            return false;
        }
        return false;
    }
}
