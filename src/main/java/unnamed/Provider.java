package unnamed;

/**
 * The party that raised an event handed to {@link AbstractListener#onIntercept} and {@link AbstractListener#onAction}.
 */
public interface Provider {
}
