package unnamed;

/**
 * Defines a interface for tracking timer.
 *
 */
public interface Trackable {

    void resume();

    void start();

    void pause();

    void stop();
}
