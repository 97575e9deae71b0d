/*
 * Pairs an int type with a String value in a CodeWrapper; only type 1 is named.
 */
package unnamed;

public class StringTypedResult extends CodeWrapper<String> {

    public static final int TYPE_ONE = 1;

    public StringTypedResult(int type, String value) {
        super(type, value);
    }
}
