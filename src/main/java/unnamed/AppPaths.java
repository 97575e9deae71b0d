package unnamed;

/**
 * Path pieces shared by URLs and files: the app-parameter suffix of H5 URLs and the
 * folder names of the app's external files, taken from {@link ConfigManager}.
 */
public class AppPaths {
    public static final String APP_PARAM = "?from=app";
    public static final String privacyUrl = ConfigManager.getInstance().getConfig().getPrivacyUrl();
    public static final String appRootDirName = ConfigManager.getInstance().getConfig().getAppRootDirName();
}
