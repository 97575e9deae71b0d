package unnamed;

/**
 * What the main screen's business fragment hands back when it closes.
 */
public class FragmentResult {
}
