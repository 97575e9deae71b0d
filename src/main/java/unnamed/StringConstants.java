/*
 * Holds a storage key name, computed once when Store is first loaded.
 */
package unnamed;

/**
 * Common string constants.
 *
 */
public interface StringConstants {

    interface Store {
        String KEY_NAME = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
    }
}
