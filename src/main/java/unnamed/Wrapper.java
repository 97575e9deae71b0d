package unnamed;

/**
 * Holds either a {@link PrimaryData} or a {@link SecondaryData} value.
 */
public class Wrapper {
    public PrimaryData primaryData;
    public SecondaryData secondaryData;

    public Wrapper(PrimaryData target) {

        this.primaryData = target;
    }

    public Wrapper(SecondaryData target) {

        this.secondaryData = target;
    }
}
