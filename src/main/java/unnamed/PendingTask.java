package unnamed;

/**
 * A request kept by {@link PendingRequestHolder} until a page picks it up.
 */
public interface PendingTask {
}
