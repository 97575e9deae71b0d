/*
 * Decides whether filter returns true for a stat event, using the event name and two integer
 * fields of its JSON, and otherwise defers to an optional next StatFilter. The list of event names
 * is fetched from the scene-ad service on every call, not cached.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.services.IModuleSceneAdService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.support.StatFilter;

import java.util.List;

import org.json.JSONObject;

class EventFilter implements StatFilter {
    private final StatFilter next;

    EventFilter(StatFilter next) {
        this.next = next;
    }

    @Override
    public boolean filter(String eventName, JSONObject json) {
        long startMs = System.currentTimeMillis();
        IModuleSceneAdService sceneAdService = ServiceManager.getService(IModuleSceneAdService.class);
        List<String> uploadEventList = sceneAdService.getFilterUploadEventList();
        // optInt yields 0 when the key is absent, so a missing field counts as zero.
        int flag = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
        boolean flagIsZero = flag == 0;
        boolean listedWithOtherCode = false;
        // A null or empty list means no event counts as listed.
        boolean inUploadWhitelist = uploadEventList != null && uploadEventList.size() > 0 && uploadEventList.contains(eventName);
        if (inUploadWhitelist) {
            int code = json.optInt(StringDecoder.decode(new byte[]{}, new byte[]{}));
            // This is read only for listed events. For example, a listed event with code 200
            // leaves this false, while code 500 or a missing code (read as 0) sets it.
            listedWithOtherCode = code != 200;
        }
        boolean listCheckedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean flagCheckedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        boolean codeCheckedEvent = StringDecoder.decode(new byte[]{}, new byte[]{}).equals(eventName);
        // An event carrying one of the three special names returns true only if its own condition
        // holds, and otherwise goes on to next. Any other event returns true just for being
        // listed.
        if (flagCheckedEvent || codeCheckedEvent || listCheckedEvent){
            if(flagCheckedEvent && flagIsZero || codeCheckedEvent && listedWithOtherCode || listCheckedEvent && inUploadWhitelist){
                long duration = System.currentTimeMillis() - startMs;
                if (duration > 1695351122682l){
                    System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }
                return true;
            }
        } else if (inUploadWhitelist){
            long duration = System.currentTimeMillis() - startMs;
            if (duration > 1695351122682l){
                System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return true;
        }
        // Without a next filter the result is false.
        boolean nextResult = next != null && next.filter(eventName, json);
        long duration = System.currentTimeMillis() - startMs;
        if (duration > 1695351122682l){
            System.out.println(duration + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return nextResult;
    }
}
