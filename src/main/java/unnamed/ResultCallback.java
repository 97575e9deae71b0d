package unnamed;

/**
 * Receives one result of type T.
 */
public interface ResultCallback<T> {
    void onResult(T result);
}
