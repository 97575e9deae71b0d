/*
 * A CodeWrapper built from just an int type, with named constants for types 1, 2 and 3.
 */
package unnamed;

public class IntTypedResult extends CodeWrapper {

    public static final int TYPE_ONE = 1;
    public static final int TYPE_TWO = 2;
    public static final int TYPE_THREE = 3;

    public IntTypedResult(int type) {
        super(type);
    }
}
