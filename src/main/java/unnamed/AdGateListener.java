/*
 * Contract for a gate that is asked whether an ad request may go on, and that is told about ad
 * events and recorded load results. An implementor such as FrequencyCapGate keeps its own state
 * between these calls.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public interface AdGateListener {

    /**
     * Interface constants are computed once, when the interface is first initialized, so
     * StringDecoder runs a single time for DEFAULT_SCOPE.
     */
    public static final String DEFAULT_SCOPE = StringDecoder.decode(new byte[0], new byte[0]);

    /**
     * Returns a non-zero code when the request should be blocked.
     */
    public int shouldAllow(String mediaAdId, String ecpmStrategy, String positionId, boolean useCache, boolean isStoreAdOrUser);

    void onEvent(String event, String mediaAdId, String ecpmStrategy);

    void onRecord(String traceId, String positionId, String deduplicateConfig, int errorCode, String errorReason);

}
