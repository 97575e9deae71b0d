/*
 * Holds one of two data objects; the constructor that is used sets one field and leaves the other
 * null.
 */
package unnamed;

public class DataHolder {

    public PrimaryData primary;

    public SecondaryData secondary;

    public DataHolder(PrimaryData core) {
        this.primary = core;
    }

    public DataHolder(SecondaryData profile) {
        this.secondary = profile;
    }
}
