/*
 * A StatFilter with no rule of its own: it returns whatever the next filter returns for the same
 * event and JSON, and false when there is no next filter.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.statistics.support.StatFilter;

import org.json.JSONObject;

class ForwardingFilter implements StatFilter {
    private final StatFilter next;

    ForwardingFilter(StatFilter next) {
        this.next = next;
    }

    @Override
    public boolean filter(String eventName, JSONObject json) {
        long startMs = System.currentTimeMillis();
        boolean result = next != null && next.filter(eventName, json);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122682l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
