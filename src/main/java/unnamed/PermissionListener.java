package unnamed;

/**
 * Follows a runtime-permission request.
 */
public interface PermissionListener {
    void onRequestStart();

    void onAlreadyGranted();

    void onGranted();

    void onDenied();
}
