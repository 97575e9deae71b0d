package unnamed;

/**
 * Receives an int value (a count, a code).
 */
public interface IntCallback {
    void accept(int value);
}
