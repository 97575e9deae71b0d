package unnamed;

/**
 * The primary kind of value carried by {@link DataHolder} and {@link Wrapper}.
 */
public class PrimaryData {
}
