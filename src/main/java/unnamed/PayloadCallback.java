package unnamed;

import org.json.JSONObject;

/**
 * Receives payload objects from the {@link UploadHandler} used by
 * {@link StatScheduler}.
 */
public interface PayloadCallback {

    /**
     * @param payload the payload object.
     */
    void accept(JSONObject payload);
}
