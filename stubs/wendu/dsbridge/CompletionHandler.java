package wendu.dsbridge;

/**
 * Stand-in for DSBridge's completion handler (the library is not served by the registry): a native method that
 * answers JavaScript later calls complete (final value) or setProgressData (a value, more to come).
 */
public interface CompletionHandler<T> {
    void complete(T value);

    void complete();

    void setProgressData(T value);
}
