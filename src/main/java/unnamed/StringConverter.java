package unnamed;

/**
 * The text conversion behind {@link StringHelper}: full-width characters (U+FF01-U+FF5E and the ideographic
 * space) become their half-width forms; other characters stay.
 */
public class StringConverter {

    public static String convert(String text) {
        if (text == null) {
            return null;
        }
        char[] chars = text.toCharArray();
        for (int i = 0; i < chars.length; i++) {
            if (chars[i] == '\u3000') {
                chars[i] = ' ';
            } else if (chars[i] >= '\uFF01' && chars[i] <= '\uFF5E') {
                chars[i] = (char) (chars[i] - 0xFEE0);
            }
        }
        return new String(chars);
    }
}
