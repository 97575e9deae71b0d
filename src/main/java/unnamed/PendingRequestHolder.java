/*
 * Lazily created singleton that passes one pending request and one page entry from a setter to a
 * later reader. Each getter returns the stored value and clears it, so a value is taken once and a
 * second get returns null until the next set. The fields are plain members with no locking.
 */
package unnamed;

import android.util.Pair;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.base.common.BasePage;

public class PendingRequestHolder {
    private PendingTask request;
    private Pair<String, Class<? extends BasePage>> page;
    /**
     * volatile so double-checked locking in getInstance publishes a fully built instance.
     */
    private static volatile PendingRequestHolder instance;

    public static PendingRequestHolder getInstance() {
        long start = System.currentTimeMillis();
        if (instance == null) {
            synchronized(PendingRequestHolder.class) {
                if (instance == null) {
                    instance = new PendingRequestHolder();
                }
            }
        }

        PendingRequestHolder result = instance;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setRequest(PendingTask request) {
        long start = System.currentTimeMillis();
        // Overwrites any request not yet taken by getRequest.
        this.request = request;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public PendingTask getRequest() {
        long start = System.currentTimeMillis();
        PendingTask result = this.request;
        // Cleared after reading; callers that need the value again must keep their own reference.
        this.request = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }

    public void setPage(String name, Class<? extends BasePage> pageClass) {
        long start = System.currentTimeMillis();
        // Name and page class are stored together as one Pair, replacing any earlier one.
        this.page = new Pair(name, pageClass);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public Pair<String, Class<? extends BasePage>> getPage() {
        long start = System.currentTimeMillis();
        Pair result = this.page;
        // Same take-and-clear as getRequest: setPage, then two getPage calls, yields the pair and
        // then null.
        this.page = null;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122224L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        return result;
    }
}
