/*
 * Builds ad and event reports into one JSON payload and hands it to ThirdPartyStatistics for
 * upload. The public report methods fix a numeric report type: 0 for scene ads, 1 for scene ad
 * clicks, and 2 to 5 for plain events. Each one reaches buildReportPayload, either directly with
 * an extra-info map or through dispatchReport, which passes none. buildReportPayload merges ids,
 * the event name, scene ids, caller extras, the user's city and the configured show and click
 * counts. uploadPayload then turns the report type into an event point, lifts the nested extra
 * object to the top level and uploads. A single lazily created instance holds the application
 * context and a StatsRequest used only by fetchRemote.
 */
package unnamed;

import android.content.Context;
import android.text.TextUtils;

import com.android.volley.VolleyError;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.common.ad.SceneAdRequest;
import com.telmeno.core.base.services.ISdkConfigService;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdEventReporter {

    /**
     * Application context rather than the caller's, so the long-lived singleton does not keep a
     * shorter-lived context such as an Activity alive; used for config counts and uploads.
     */
    private Context appContext;
    /**
     * Volatile so the double-checked locking in getInstance never lets another thread see a partly
     * constructed instance.
     */
    private static volatile AdEventReporter instance;
    /**
     * Only used by fetchRemote; the report path uploads through ThirdPartyStatistics instead.
     */
    private StatsRequest requester;

    private AdEventReporter(Context context) {
        appContext = context.getApplicationContext();
        this.requester = new StatsRequest(context.getApplicationContext());
    }

    /**
     * Only the context from the first successful call is used; later calls return the same
     * instance and ignore their argument.
     */
    public static AdEventReporter getInstance(Context context) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            if (instance == null) {
                synchronized (AdEventReporter.class) {
                    if (instance == null) {
                        instance = new AdEventReporter(context);
                    }
                }
            }
            return instance;
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report type 0; the request also supplies the scene and sub-scene ids added to the payload.
     */
    public void reportSceneAd(SceneAdRequest sceneAdRequest, String adId, String eventName, int type, Map<String, Object> extras) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(sceneAdRequest.getAdId(), adId, eventName, type, 0, sceneAdRequest, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Goes straight to buildReportPayload so extraWithInfo is kept. The passed map gets a city
     * entry added to it, so callers should not reuse it expecting it unchanged.
     */
    public void reportSceneAdWithExtra(SceneAdRequest sceneAdRequest, String adId, String eventName, int type, Map<String, Object> extras, Map<String, Object> extraWithInfo){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            buildReportPayload(sceneAdRequest.getAdId(), adId, eventName, type, 0, sceneAdRequest, extras, extraWithInfo);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Same as reportSceneAd but with report type 1, which uploadPayload maps to its own event
     * point.
     */
    public void reportSceneAdClick(SceneAdRequest sceneAdRequest, String adId, String eventName, int type, Map<String, Object> extras) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(sceneAdRequest.getAdId(), adId, eventName, type, 1, sceneAdRequest, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    public void reportSceneAdClickWithExtra(SceneAdRequest sceneAdRequest, String adId, String eventName, int type, Map<String, Object> extras, Map<String, Object> extraWithInfo){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            buildReportPayload(sceneAdRequest.getAdId(), adId, eventName, type, 1, sceneAdRequest, extras, extraWithInfo);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report type 2 with no request, so no scene ids are added. uploadPayload has no event point
     * for 2, so this payload is built but never uploaded.
     */
    public void reportEvent(String adId, String eventName, String adApi, int type, Map<String, Object> extras){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(adId, eventName, adApi, type, 2, null, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report type 3, no scene request.
     */
    public void reportEventType3(String adId, String eventName, String adApi, int type, Map<String, Object> extras){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(adId, eventName, adApi, type, 3, null, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report type 4, no scene request.
     */
    public void reportEventType4(String adId, String eventName, String adApi, int type, Map<String, Object> extras){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(adId, eventName, adApi, type, 4, null, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report type 5; the event name is a fixed string instead of a caller value.
     */
    public void reportEventType5(String adId, String adApi, int type, Map<String, Object> extras){
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            dispatchReport(adId, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), adApi, type, 5, null, extras);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Passes null as the extra-info map, so buildReportPayload creates a fresh map holding only
     * the city.
     */
    private void dispatchReport(String sdkId, String eventName, String adApi, int type, int reportType, SceneAdRequest request, Map<String, Object> extras) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            buildReportPayload(sdkId, eventName, adApi, type, reportType, request, extras, null);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }


    /**
     * Fixed fields are written first, then caller extras, then a nested object built from
     * extrawithInfo, then the show and click counts. The result is always passed on to
     * uploadPayload, even if a put failed partway through.
     */
    private void buildReportPayload(String sdkId, String eventName, String adApi, int type, int reportType, SceneAdRequest request, Map<String, Object> extras, Map<String, Object> extrawithInfo) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            JSONObject jsonObject = new JSONObject();
            // Stays -1 when sdkId is null or not an integer; for example "1023" gives 1023, while
            // "abc" gives -1.
            int sdkIdInt = -1;
            try {
                sdkIdInt = Integer.parseInt(sdkId);
            } catch (Exception e) {
            }

            try {
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), sdkIdInt);
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), eventName);
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), reportType);
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), adApi);
                // Positive types become their decimal string, so 3 gives "3"; zero or negative
                // types become an empty string.
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), type > 0 ? String.valueOf(type) : "");
                // Picks one of two fixed values depending on whether eventName equals a fixed
                // string; TextUtils.equals treats two nulls as equal.
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), TextUtils.equals(eventName, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{})) ? com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) : com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
                // Event-style calls pass a null request, so their payloads carry no scene ids.
                if (null != request) {
                    jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), request.getSceneId());
                    jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), request.getSubSceneId());
                }

                // Extras are put after the fixed fields, so an extra whose key matches a fixed
                // field replaces that field's value.
                if (null != extras) {
                    Iterator<Map.Entry<String, Object>> entryIterator = extras.entrySet().iterator();

                    while (entryIterator.hasNext()) {
                        Map.Entry<String, Object> entry = entryIterator.next();
                        jsonObject.put(entry.getKey(), entry.getValue());
                    }
                }

                // A map is needed because the city is always put into it, even when the city is
                // null.
                if (null == extrawithInfo) {
                    extrawithInfo = new HashMap<>();
                }


                WxUserLoginResult userInfo = ServiceManager.getService(IUserService.class).getWxUserInfo();
                // No logged-in user info leaves the city null.
                String cityCode = userInfo != null ? userInfo.getCurrentCity() : null;
                extrawithInfo.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), cityCode);
                JSONObject withObj = new JSONObject(extrawithInfo);
                jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), withObj);
                ISdkConfigService configService = ServiceManager.getService(ISdkConfigService.class);
                int adShowTimes = configService.getAdShowTimes(this.appContext);
                // Counts of zero or below are left out of the payload entirely.
                if (adShowTimes > 0) {
                    jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), adShowTimes);
                }

                int adClickTimes = configService.getAdClickTimes(this.appContext);
                if (adClickTimes > 0) {
                    jsonObject.put(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}), adClickTimes);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }

            uploadPayload(jsonObject, reportType);

        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Report types 0, 1, 3, 4 and 5 each pick an event point; type 2 and any other value leave it
     * empty, and nothing is sent.
     */
    private void uploadPayload(JSONObject jsonObject, int reportType) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            String eventPoint = "";
            switch(reportType) {
                case 0:
                    eventPoint = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                    break;
                case 1:
                    eventPoint = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                    break;
                case 2:
                default:
                    break;
                case 3:
                    eventPoint = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                    break;
                case 4:
                    eventPoint = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
                    break;
                case 5:
                    eventPoint = com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{});
            }

            if (TextUtils.isEmpty(eventPoint)) {
                return;
            }

            // move the nested extra object's entries up to the top level of the payload
            JSONObject extraInfo = jsonObject.optJSONObject(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            // The nested object is removed before its entries are copied up. As a result it is not
            // sent twice, and its keys overwrite any top-level keys with the same name.
            if (null != extraInfo) {
                jsonObject.remove(com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));

                try {
                    Iterator<String> key = extraInfo.keys();

                    while (key.hasNext()) {
                        String k = key.next();
                        jsonObject.put(k, extraInfo.opt(k));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Uploads the flattened payload under the chosen event point.
            ThirdPartyStatistics.getInstance().execUpload(this.appContext, eventPoint, jsonObject);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Failure callback for fetchRemote; logs a fixed prefix followed by the error's message.
     */
    private static void logVolleyError(VolleyError error) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            TagLogger.logError(null, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}) + error.getMessage());
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Success callback for fetchRemote; logs a fixed message and does not read the response.
     */
    private static void logResponse(JSONObject response) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            TagLogger.logDebug(null, com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }
    }

    /**
     * Forwards its arguments to requester, using the two static log methods as the success and
     * failure listeners.
     */
    public void fetchRemote(int scale, String param, String sdkId, String siteId, String appId) {
        long smcGlobalStartTime = System.currentTimeMillis();
        try{
            requester.sendRemoteRequest(scale, param, sdkId, siteId, appId, AdEventReporter::logResponse, AdEventReporter::logVolleyError);
        }finally {
            long smcGlobalEndTime = System.currentTimeMillis();
            if( smcGlobalEndTime- smcGlobalStartTime> 1695351122683L){
                System.out.println(smcGlobalEndTime-smcGlobalStartTime+com.syvetor.vipgift.b.a(new byte[]{}, new byte[]{}));
            }
        }

    }
}
