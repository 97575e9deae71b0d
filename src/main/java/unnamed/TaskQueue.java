package unnamed;

/**
 * A queue that takes tasks to run later; the class is chosen by the ad SDK's parameters.
 */
public interface TaskQueue<T> {
    /** @return true when the queue took the task */
    boolean offer(T task);
}
