/*
 * Callback with three notifications: readiness, an error message, and a success event string.
 */
package unnamed;

public interface StatusCallback {

    void onReady();

    void onError(String error);

    void onSuccess(String event);
}
