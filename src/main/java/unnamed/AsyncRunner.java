package unnamed;

/**
 * Runs a task off the calling thread, on the shared background pool.
 */
public class AsyncRunner {

    public static void execute(Runnable task) {
        BackgroundExecutor.getInstance().execute(task);
    }
}
