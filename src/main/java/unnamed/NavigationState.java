package unnamed;

/**
 * The main screen's current navigation state: how many times it was paused. Read and cleared
 * when the main activity goes away.
 */
public class NavigationState {

    private static NavigationState current;

    public int count;

    public static synchronized NavigationState current() {
        return current;
    }

    public static synchronized void clear() {
        current = null;
    }
}
