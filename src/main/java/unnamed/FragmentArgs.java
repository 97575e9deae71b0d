package unnamed;

/**
 * Arguments for the main screen's business fragment: the page to show when the user is
 * logged in and the one to show when not.
 */
public class FragmentArgs {
    public String loggedInUrl;
    public String loggedOutUrl;
}
