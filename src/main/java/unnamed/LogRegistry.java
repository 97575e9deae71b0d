/*
 * Collects log adapters in a static list; addAdapter ignores null and appends everything else in
 * call order, duplicates included.
 */
package unnamed;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The log outputs registered at start-up.
 */
public class LogRegistry {

    private static final List<LogAdapter> ADAPTERS = new CopyOnWriteArrayList<>();

    public static void addAdapter(LogAdapter adapter) {
        if (adapter != null) {
            ADAPTERS.add(adapter);
        }
    }
}
