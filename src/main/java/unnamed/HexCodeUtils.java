package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;

public class HexCodeUtils {

    // 在第 n 组（每组 41 个）中找出末位权重匹配的十六进制数，拼在当前时间戳后返回
    public static String findCode(String code) {
        String result = "";
        try {
            String[] parts = code.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            int targetLast = Integer.parseInt(parts[0]);
            int n = Integer.parseInt(parts[1]);
            int start = (n - 1) * 41;
            int end = start + 41 - 1;
            for (int i = start; i <= end; i++) {
                String hex = Integer.toHexString(i);
                if (charWeight(hex.charAt(hex.length() - 1)) == targetLast) {
                    result = System.currentTimeMillis() + hex;
                    break;
                }
            }
        } catch (Exception ignored) {
        }
        return result;
    }

    public static String buildToken(String code) {
        return lastCharChecksum(code)
                + StringDecoder.decode(new byte[]{}, new byte[]{})
                + sequenceOf(code);
    }

    public static int lastCharChecksum(String code) {
        if (TextUtils.isEmpty(code) || code.length() < 1) {
            return 777;
        }
        return charWeight(code.charAt(code.length() - 1));
    }

    // 字符权重：a~f 转换为 10~15，然后按 8 取模 + 1
    public static int charWeight(char c) {
        int value = c;
        if (value >= 'a') {
            value = value - 'a' + 10;
        }
        try {
            return 1 + value % 8;
        } catch (Exception e) {
            return 1;
        }
    }

    // 取字符串后三位按十六进制求值，每 41 个为一组，返回从 1 开始的组号
    public static int sequenceOf(String code) {
        try {
            if (TextUtils.isEmpty(code) || code.length() < 3) {
                return 1;
            }
            char c1 = code.charAt(code.length() - 3);
            char c2 = code.charAt(code.length() - 2);
            char c3 = code.charAt(code.length() - 1);
            int seq = hexDigitValue(c1) * 256 + hexDigitValue(c2) * 16 + hexDigitValue(c3);
            return seq / 41 + 1;
        } catch (Exception e) {
            return 1;
        }
    }

    // 取 16 进制字符的值：a~f 转换为 10~15，然后按 16 取模
    public static int hexDigitValue(char c) {
        int value = c;
        if (value >= 'a') {
            value = value - 'a' + 10;
        }
        try {
            return value % 16;
        } catch (Exception e) {
            return 1;
        }
    }
}
