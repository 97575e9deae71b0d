package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Background task executor.
 *
 */
public class BackgroundExecutor {

	private ExecutorService executor;

	public BackgroundExecutor() {
		// cachedThreadPool reuses threads, creates new ones as needed
		executor = Executors.newCachedThreadPool();
	}

	public static BackgroundExecutor getInstance() {
		return InstanceHolder.INSTANCE;
	}

	public void execute(Runnable task) {
		executor.execute(task);
	}

	/**
	 * Instance holder for lazy initialization.
	 */
	private static class InstanceHolder {
		private static final BackgroundExecutor INSTANCE = new BackgroundExecutor();
	}
}
