/*
 * Immutable holder for one boolean flag that is fixed at construction.
 */
package unnamed;

public class BoolHolder {

    public final boolean enabled;

    public BoolHolder(boolean isShowDialog) {
        this.enabled = isShowDialog;
    }

}
