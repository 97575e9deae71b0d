package unnamed;

/**
 * A log output with its layout; it decides per line whether the line is written.
 */
public abstract class LogAdapter {

    protected final LogFormatConfig config;

    public LogAdapter(LogFormatConfig config) {
        this.config = config;
    }

    public abstract boolean isLoggable(int priority, String message);
}
