/*
 * Callback interface that receives a boolean flag together with a status string.
 */
package unnamed;

public interface StatusListener {

    void onStatus(boolean flag, String status);
}
