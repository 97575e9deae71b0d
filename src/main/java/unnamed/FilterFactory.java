/*
 * Builds an EventFilter with no successor, so the filter returns false whenever none of its own
 * conditions match.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

public class FilterFactory {
    public StatFilter createFilter() {
        long startMs = System.currentTimeMillis();
        EventFilter f = new EventFilter(null);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122682l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return f;
    }
}
