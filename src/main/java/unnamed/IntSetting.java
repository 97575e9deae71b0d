/*
 * Integer CodeWrapper created from a backup resource id, with two named values.
 */
package unnamed;

public class IntSetting extends CodeWrapper<Integer> {


    public static final int VALUE_ONE = 1;
    public static final int VALUE_TWO = 2;

    public IntSetting(int backupResId) {
        super(backupResId);
    }

}
