package unnamed;

import org.json.JSONObject;

public interface StatStore {

    /**
     * Insert a single stat record.
     *
     * @param eventName stat event name.
     * @param content   json content.
     */
    void save(String eventName, JSONObject content);
    void flush();
}
