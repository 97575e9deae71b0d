package unnamed;

public class ToggleState {
    private final boolean enabled;

    public ToggleState(boolean enabled) {

        this.enabled = enabled;
    }

    /**
     * Checks if the toggle is enabled.
     *
     * @return <code>true</code> if the toggle is on, otherwise <code>false</code>.
     * */

    public boolean isEnabled() {

        return enabled;
    }
}
