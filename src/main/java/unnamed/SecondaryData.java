package unnamed;

/**
 * The secondary kind of value carried by {@link DataHolder} and {@link Wrapper}.
 */
public class SecondaryData {
}
