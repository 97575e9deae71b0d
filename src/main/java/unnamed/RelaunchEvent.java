package unnamed;

/**
 * EventBus event posted when the app relaunches its launch screen after a stay in the background.
 */
public class RelaunchEvent {
}
