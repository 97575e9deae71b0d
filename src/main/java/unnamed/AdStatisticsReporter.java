/*
 * Turns ad events into JSON payloads and sends each one through a single upload path. Each public
 * report method reads fields from a StatisticsAdBean or StatisticsAdBean2, most of them through
 * fillJson and fillPositionInfo. Most of the StatisticsAdBean reports then merge the bean's own
 * event data with putEventData, and all of them call uploadEvent on the lazily created singleton.
 * uploadEvent runs buildReportPayload, which starts from the device map built once in the
 * constructor, adds network type, city and a timestamp, and merges in the caller's fields. The
 * payload then goes to AdController and, for two event names, to ThirdPartyStatistics.
 * reportAdRequestResult alone filters events first, using the codeMessages table through
 * isMatchingSource.
 */
package unnamed;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.BaseStatisticsBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import java.util.HashMap;
import java.util.Map;
import org.json.JSONException;
import org.json.JSONObject;
import android.text.TextUtils;
import com.telmeno.core.sensorsdata.SensorsDataMerger;
import com.blankj.utilcode.util.JsonUtils;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AppConfig;
import java.sql.Timestamp;
import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.util.Collections;

/**
 * 广告数据统计: reports the events of an ad (request, fill, impression, click, reward, close, error)
 * with its statistics bean and position config to the statistics upload.
 */
public class AdStatisticsReporter {
    /**
     * Device and app fields computed once by buildDeviceParams when the singleton is built, then
     * reused as the starting content of every payload. The map is unmodifiable, so
     * buildReportPayload copies it into a new JSONObject instead of adding per-event fields to it.
     */
    private final Map<String, Object> extraParams;

    /**
     * Private, so the only instance is the one InstanceHolder creates. Building the device map
     * here means the Android context lookups in buildDeviceParams run on the first getInstance
     * call, not when AdStatisticsReporter itself is loaded.
     */
    private AdStatisticsReporter() {
        extraParams = buildDeviceParams();
    }

    /**
     * Holder idiom: the JVM initializes this class, and so runs the constructor, only when
     * getInstance first reads _instance. Class initialization is thread-safe, so a first call from
     * reportAsync's background thread and one from the caller's thread still share one instance
     * and one extraParams map.
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter _instance = new AdStatisticsReporter();
    }

    /**
     * Every upload goes through this instance, because uploadEvent is an instance method that
     * needs extraParams.
     */
    private static AdStatisticsReporter getInstance() {
        
        // Start of an elapsed-time measurement. The print afterwards fires only when the elapsed
        // milliseconds exceed the fixed threshold, and it never changes what the method returns or
        // sends. The same guard wraps almost every method in this class.
        long startTs = System.currentTimeMillis();
        
        AdStatisticsReporter instance = InstanceHolder._instance;
        
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    /**
     * Tag for the debug logs written by reportAdRequestResult and buildReportPayload. It is public
     * and not final, so other code can change which tag these logs use.
     */
    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * Maps numeric result codes to the source ids that may be reported with that code. Only
     * isMatchingSource reads it. A value may hold several ids joined by a separator, and an empty
     * value matches any id.
     */
    private static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
        // Filled once in this static initializer; nothing in this class writes to the map
        // afterwards, so reads from background threads see a fixed table.
        codeMessages.put(310001,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40021,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40006,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40004,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(40003,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(20001,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(6000,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        codeMessages.put(5004,
                StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Code 200 maps to the empty string, which isMatchingSource treats as matching every
        // source id. Results with code 200 therefore pass the filter in reportAdRequestResult
        // whatever resultMsg holds.
        codeMessages.put(200,
                "");
    }

    /**
     * Pass-through: returns the BaseInfoUtils result unchanged.
     */
    public static String getBaseInfo() {
        
        long startTs = System.currentTimeMillis();
        
        String res = com.telmeno.core.base.utils.BaseInfoUtils.getBaseInfo();
        
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    /**
     * Generic path for any BaseStatisticsBean. fastjson serializes the bean, keeping only the
     * fields that the JsonFieldFilter built for the bean's runtime class lets through. The text is
     * then parsed into an org.json object and passed to uploadEvent.
     */
    public static void report(BaseStatisticsBean statisticsBean) {
        
        long startTs = System.currentTimeMillis();
        // The filter is built from getClass(), so a subclass is filtered by its own class, not by
        // BaseStatisticsBean. statisticsBean must be non-null, since getClass is called on it
        // before any check.
        String s = JSON.toJSONString(statisticsBean, new JsonFieldFilter(statisticsBean.getClass())
                , new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(s);
            // The event name is fixed here, so every BaseStatisticsBean shares one event name and
            // only its serialized fields tell them apart.
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void logStatistics(StatisticsAdBean statisticsAdBean) {
        
        long startTs = System.currentTimeMillis();
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Sends the ad position id, session id, current loader config value and product code, plus the
     * bean's event data.
     */
    public static void reportAdPosition(StatisticsAdBean statisticsAdBean) {
        
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdPosId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    AdLoaderConfig.getInstance().getConfigValue());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getProductCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // putEventData and the upload sit outside the try. If one of the puts above throws, the
        // keys set before it are still sent.
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Strategy report. It writes the position block from fillPositionInfo, then strategy type, id
     * and name, crowd, module and module name, config result code and message, request start,
     * finish and duration, and session id. The limit fields are added only when they hold
     * something.
     */
    public static void reportStrategy(StatisticsAdBean statisticsAdBean) {
        
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            // fillPositionInfo catches its own JSONException. A failure inside it leaves the
            // position keys partly filled but does not skip the strategy fields that follow.
            fillPositionInfo(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStgType());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStgName());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getCrowdId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdModule());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdModuleName());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getConfigResultMessage());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getSessionId());
            // putLimitFields throws JSONException to this try. If it fails, control jumps to the
            // catch, yet the event-data merge and the upload below still run with whatever was
            // set.
            putLimitFields(jsonObject, statisticsAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same shape as reportStrategy, but for the automatic strategy. It adds the ad error and the
     * auto strategy type and version, and leaves out strategy type, crowd and module.
     */
    public static void reportAutoStrategy(StatisticsAdBean statisticsAdBean) {
        
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStgId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStgName());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getConfigResultCode());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getConfigResultMessage());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getConfigResultMessage());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdError());

            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getSessionId());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAutoStrategyType());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAutoStrategyVersion());
            putLimitFields(jsonObject, statisticsAdBean);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // As in reportStrategy, the merge and upload run even after a failed put, so a partial
        // payload can be sent.
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Adds each limit field only when it holds something: the limit strategy when non-empty, and
     * the ad id and platform lists when non-null with at least one element. Example: limitStg ""
     * with limitAdId an empty list sends none of the three keys. Throws JSONException to its
     * caller.
     */
    private static void putLimitFields(JSONObject properties, StatisticsAdBean adInfo) throws JSONException{
        long start = System.currentTimeMillis();
        if(!TextUtils.isEmpty(adInfo.getLimitStg())) {
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getLimitStg());
        }
        if(adInfo.getLimitAdId() != null && adInfo.getLimitAdId().size() > 0) {
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getLimitAdId());
        }

        if(adInfo.getLimitPlatform() != null && adInfo.getLimitPlatform().size() > 0) {
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getLimitPlatform());
        }

        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Full per-unit event. It writes the position and common fields, unit request details,
     * priority, weight and waiting value, and the three caller-measured times. Then come
     * local-strategy use, cache and current placement data, limits, preload, prediction and
     * auto-config fields, and last the bean's event data. Unlike the report methods above, the
     * upload sits inside the try, so any JSONException means nothing is sent.
     */
    public static void reportAdEvent(StatisticsAdBean adInfo,long getUnitLookFrequencyTimeLocalCachePolicy,long
            filterConfigTime,long filterTime){
        long start = System.currentTimeMillis();
        // One object per call, so concurrent reports never share a payload.
        JSONObject properties = new JSONObject();
        try {

            // fillJson already calls fillPositionInfo, and JSONObject.put replaces an existing
            // key. Any key repeated by the explicit puts below therefore ends with the later
            // value.
            fillPositionInfo(adInfo, properties);
            fillJson(adInfo, properties);

            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getSourceId());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getPlacementId());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getStgId());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getStgName());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getCrowdId());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getAdModule());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getAdModuleName());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getStgType());
            // The fill count is sent always, and it also decides whether the two ecpm keys carry
            // the bean's values.
            int fillcount = adInfo.getFillCount();
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),fillcount);

            // With no fill, both ecpm keys are sent as 0 whatever the bean holds. Example:
            // fillCount 0 and adEcpm 12.5 reports 0, while fillCount 1 reports 12.5 and the
            // revealed ecpm.
            if(fillcount==0){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), 0);
            }else{
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getAdEcpm());
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getAdEcpmReveal());
            }

            // Unit request number and type are sent as the bean holds them, with no range check.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getUnitRequestNum());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getUnitRequestType());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getPriority());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getWeight());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getStratifyBestWaiting());
            // The three long parameters are stored exactly as passed; this method neither measures
            // nor validates them.
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUnitLookFrequencyTimeLocalCachePolicy);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filterConfigTime);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), filterTime);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getSessionId());

            // Whether the local strategy was used is always sent. The reason for the earlier fetch
            // result is added only when non-empty.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.isUseLocalStg());

            //上次未获取本地广告的原因
            if(!TextUtils.isEmpty(adInfo.getFetchLocalStgReason())){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}),adInfo.getFetchLocalStgReason());
            }

            //=======单个广告信息=======
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCachePlacementId());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getCacheSourceId());

            // -1.0 marks an unset cache placement ecpm, so that key is left out instead of being
            // sent as -1. The if has no braces and guards only the next put; the priority put
            // after it always runs.
            if(adInfo.getCachePlacementEcpm()!=-1.0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCachePlacementEcpm());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCachePlacementPriority());


            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentPlacementId());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentSourceId());
            // Same -1.0 rule for the current placement's ecpm; only the single following statement
            // is guarded.
            if(adInfo.getCurrentPlacementEcpm()!=-1.0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCurrentPlacementEcpm());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentPlacementPriority());

            // Cache time is sent only when positive, so a take of 0 leaves the key out.
            if(adInfo.getCacheTake() > 0L) {
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getCacheTake());
            }

            // Limit type is always sent; applyPositionConfig sets it to 7 or 0. The strategy and
            // lists below follow the same emptiness checks as putLimitFields.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getLimitType());
            if(!TextUtils.isEmpty(adInfo.getLimitStg())) {
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getLimitStg());
            }
            if(adInfo.getLimitAdId() != null && adInfo.getLimitAdId().size() > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getLimitAdId());
            }

            if(adInfo.getLimitPlatform() != null && adInfo.getLimitPlatform().size() > 0) {
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getLimitPlatform());
            }
            // The secondary session id is added only when non-empty.
            if(!TextUtils.isEmpty(adInfo.getMSessionId())){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getMSessionId());
            }
            // Preload type and the predict flag are sent on every call. The predicted ecpm and id
            // below are strings and are skipped when null or empty.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getPreloadType());
            //预测相关
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.isPredict());
            if(!TextUtils.isEmpty(adInfo.getPredictEcpm())){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getPredictEcpm());
            }
            if(!TextUtils.isEmpty(adInfo.getPredictId())){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getPredictId());
            }
            // A null hasAutoConfig or cachePrice leaves its key out of the payload instead of
            // reaching put.
            if(adInfo.getHasAutoConfig() != null){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getHasAutoConfig());
            }

            if(adInfo.getCachePrice() != null){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getCachePrice());
            }
            // The configured wtf fill count is always sent, with no check on its value.
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getConfigWtfFillCount());
            if(adInfo.getHasAutoConfig() != null){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getHasAutoConfig());
            }
            //限制相关
            putLimitFields(properties,adInfo);
            // The bean's event data is merged after every field set above, just before the upload.
            putEventData(properties, adInfo);

            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Merges the bean's own event-data JSON into the outgoing properties when the bean has one.
     * With no event data, the properties go out as built. The StatisticsAdBean report methods call
     * this just before uploading.
     */
    private static void putEventData(JSONObject properties, StatisticsAdBean adInfo) {
        long start = System.currentTimeMillis();
        if(adInfo.getEventDataJsonObject() != null) {
            SensorsDataMerger.merge(adInfo.getEventDataJsonObject(), properties);
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Filter used by reportAdRequestResult. A code missing from codeMessages never matches, and a
     * code mapped to an empty string always matches. A mapping that contains the decoded separator
     * is split, and it matches when any part equals resultSourceId exactly; otherwise the whole
     * mapping must equal it. Example: 200 maps to "" and returns true, while an unmapped code
     * returns false.
     */
    private static boolean isMatchingSource(int showPartCode, String resultSourceId) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if(codeMessages.containsKey(showPartCode)) {
            String contrastSourceMessage = codeMessages.get(showPartCode);
            // TextUtils.isEmpty is true for null as well as "", so the branches below only see
            // non-empty mappings.
            if(TextUtils.isEmpty(contrastSourceMessage)){
                result = true;
            }else if(contrastSourceMessage != null){
                if (contrastSourceMessage.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    // String.split takes a regular expression, so the decoded separator is read as
                    // a regex pattern. Each part is compared exactly and case-sensitively.
                    String[] contrastSourceMessageArr = contrastSourceMessage.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    for(String sourceId : contrastSourceMessageArr) {
                        // equals returns false for a null resultSourceId, so a null id can only
                        // match through the empty-mapping case.
                        if(sourceId.equals(resultSourceId)){
                            result = true;
                            break;
                        }
                    }
                } else {
                    result = contrastSourceMessage.equals(resultSourceId);
                }
            }
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
    /**
     * Hands reportAdRequestResult to a background thread through HandlerUtils and returns at once.
     * The lambda keeps a reference to adInfo, so fields the caller changes after this call may
     * appear in the report. showPartCode and resultSourceId become the result code and message
     * that isMatchingSource compares.
     */
    public static void reportAsync(final StatisticsAdBean adInfo,final int showPartCode, final String resultSourceId){
        long start = System.currentTimeMillis();
        HandlerUtils.postToBackground(() -> reportNow(adInfo,showPartCode, resultSourceId));
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /***
     * 上报当前广告请求结果
     */
    private static void reportNow(StatisticsAdBean adInfo,int showPartCode, String resultSourceId) {
        // Runs on the background thread posted by reportAsync. The arguments pass through
        // unchanged.
        long start = System.currentTimeMillis();
        reportAdRequestResult(adInfo,showPartCode, resultSourceId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * 单例
     */

    public static void reportAdRequestResult(StatisticsAdBean bean, int resultCode, String resultMsg) {
        // Uploads a request result only after three gates. The bean must be non-null, it must be
        // flagged for source-request upload, and, for the two strategy types checked below, it
        // must pass isMatchingSource unless its priority equals the decoded value that skips that
        // check. When a gate stops the event, debug mode still logs the same fields under logTag,
        // so rejected results show in logs but are not uploaded.
        long startTimeTotal = System.currentTimeMillis();
        if ( bean == null ){
            // elapsed-time check against a fixed threshold
            long endTimeTotal = System.currentTimeMillis();
            long costTimeTotal = endTimeTotal - startTimeTotal;
            if (costTimeTotal > 1695351122143L) {
                System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // Beans not flagged for upload never reach uploadEvent. In debug mode their fields are
        // formatted and logged instead, and then the method returns.
        if (!bean.isSourceRequestUpload()) {
            if (AdContext.isDebugMode()) {
                try {
                    JSONObject jsonObject = new JSONObject();
                    fillJson(bean, jsonObject);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultMsg);
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                    jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                    // The S2S price and material times are added only when positive, the same rule
                    // the uploaded payload below follows.
                    if (bean.getS2SRequestPriceTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                    }
                    if (bean.getS2SRequestMaterialTake() > 0) {
                        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                    }

                    // The debug log wraps the fields under a second key next to a fixed decoded
                    // label, and the text is formatted before logging.
                    JSONObject realData = new JSONObject();
                    realData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                    realData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                    TagLogger.logDebug(logTag, JsonUtils.formatJson(realData.toString()));
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
            long endTimeTotal = System.currentTimeMillis();
            long costTimeTotal = endTimeTotal - startTimeTotal;
            if (costTimeTotal > 1695351122143L) {
                System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        // The source check applies only when stgType equals one of two decoded values; other
        // strategy types go straight to the upload. stgType must be non-null, since equals is
        // called on it.
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            // Priority is compared as a string. When it equals the decoded value, the matching
            // check is skipped and an info line is logged instead.
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                // A failed match ends the method here: debug mode logs the would-be payload, then
                // it returns without uploading. Example: code 5004 with a resultMsg not among
                // 5004's mapped ids stops here, while code 200 always continues.
                if (!isMatchingSource(resultCode, resultMsg)){
                    if (AdContext.isDebugMode()) {
                        try {
                            JSONObject jsonObject = new JSONObject();
                            fillJson(bean, jsonObject);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultMsg);
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
                            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
                            if (bean.getS2SRequestPriceTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
                            }
                            if (bean.getS2SRequestMaterialTake() > 0) {
                                jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
                            }

                            JSONObject realData = new JSONObject();
                            realData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
                            realData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
                            TagLogger.logDebug(logTag, JsonUtils.formatJson(realData.toString()));
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                    long endTimeTotal = System.currentTimeMillis();
                    long costTimeTotal = endTimeTotal - startTimeTotal;
                    if (costTimeTotal > 1695351122143L) {
                        System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }
                    return;
                }
            }else {
                TagLogger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        // Uploaded event: common fields, result code and message, and request start, finish and
        // duration. Then come the positive S2S times, the cache price and bid type when present,
        // and the bid fields without the wtf count.
        JSONObject eventData = new JSONObject();
        try {
            fillJson(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultMsg);

            //请求时间
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());

            // A take of 0 or less leaves the S2S price key out.
            if (bean.getS2SRequestPriceTake() > 0) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestPriceTake());
            }

            if (bean.getS2SRequestMaterialTake() > 0) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getS2SRequestMaterialTake());
            }

            //竞价
            if (bean.getCachePrice() != null) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getCachePrice());
            }
            if (!TextUtils.isEmpty(bean.getBidType())) {
                eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidType());
            }
            // false leaves out the auto-config wtf count; reportAdImpressionDetail passes true.
            putBidFields(eventData, bean ,false);

            putEventData(eventData, bean);
            // A JSONException thrown by putBidFields or a put above skips the upload entirely,
            // because the upload is inside the try.
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeTotal = System.currentTimeMillis();
        long costTimeTotal = endTimeTotal - startTimeTotal;
        if (costTimeTotal > 1695351122143L) {
            System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Appends the bidding fields. Bid range, bid source id and auto strategy version are added
     * only when non-empty. Bid price is added when zero or more. Bid level and auto strategy type
     * are always added. The wtf range and wtf level go in together only when the range is
     * non-empty, and the auto-config wtf count only when putWtfLevel is true. JSONException
     * reaches the caller.
     */
    private static void putBidFields(JSONObject jsonObject, StatisticsAdBean bean, boolean putWtfLevel) throws JSONException {
        long startTimeTotal = System.currentTimeMillis();
        //自动竞价策略
        if (!TextUtils.isEmpty(bean.getBidRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        // A negative bid price leaves the key out, but 0 is still sent.
        if (bean.getBidPrice() >= 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());
        // The wtf level is tied to a non-empty wtf range, so a level without a range is never
        // sent.
        if (!TextUtils.isEmpty(bean.getWtfRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfRange());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getWtfLevel());
        }

        if (!TextUtils.isEmpty(bean.getBidSourceId())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidSourceId());
        }

        if (!TextUtils.isEmpty(bean.getAutoStrategyVersion())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyVersion());
        }

        if (putWtfLevel) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoConfigWtfCount());
        }

        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAutoStrategyType());
        long endTimeTotal = System.currentTimeMillis();
        long costTimeTotal = endTimeTotal - startTimeTotal;
        if (costTimeTotal > 1695351122143L) {
            System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a fill result. A null bean only logs a warning and returns. Otherwise the common
     * fields, request times and the result as a string are uploaded.
     */
    public static void reportFillResult(StatisticsAdBean bean, int result) {
        long startTimeTotal = System.currentTimeMillis();
        if (bean == null) {
            TagLogger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimeTotal = System.currentTimeMillis();
            long costTimeTotal = endTimeTotal - startTimeTotal;
            if (costTimeTotal > 1695351122143L) {
                System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        // The debug line embeds the placement id between two decoded strings.
        TagLogger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            fillJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            // result is sent as its decimal string; for example 1 becomes "1", not the number 1.
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(result));
            putEventData(jsonObject, bean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeTotal = System.currentTimeMillis();
        long costTimeTotal = endTimeTotal - startTimeTotal;
        if (costTimeTotal > 1695351122143L) {
            System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    /**
     * Request report: common fields and request times, plus the bean's event data. A null bean
     * returns without uploading.
     */
    public static void reportAdRequest(StatisticsAdBean statisticsAdBean) {
        long costTime = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1695351122143L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillJson(statisticsAdBean, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdRequestTake());
            putEventData(data, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1695351122143L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Same payload as reportAdRequest, plus the caller's code under one more key.
     */
    public static void reportAdRequestWithCode(StatisticsAdBean statisticsAdBean, int code) {
        long costTime = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1695351122143L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillJson(statisticsAdBean, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdRequestTake());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), code);
            putEventData(data, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1695351122143L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isSuc:是否成功显示，　不成功的原因在reason中
     */
    public static void reportAdImpression(StatisticsAdBean statisticsAdBean, String reason, int isSuc, String displayFormat) {
        // Impression report. isSuc, impression type and order, request times, and today's and
        // total impression counts are always sent. displayFormat, reason and the cache-pool
        // snapshot are added only when non-empty, the ad-pool position id only when non-null, and
        // the ad-pool cache ecpm only when it is not -1.
        long costTime = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1695351122143L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillJson(statisticsAdBean, data);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isSuc);
            if (!TextUtils.isEmpty(displayFormat)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), displayFormat);
            }
            if (!TextUtils.isEmpty(reason)) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), reason);
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getImpressionType());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionOrder());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }
            // -1 marks that no cached ad exists in the ad pool, so no value is sent for it.
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                //只有拥有的情况下才上报广告池中缓存的广告的价值
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getAdPoolCachePlacementEcpm());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getTotalImpTimes());

            putEventData(data, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1695351122143L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * isSuc:是否成功显示，　不成功的原因在reason中
     */
    public static void reportAdImpressionDetail(StatisticsAdBean statisticsAdBean, StatisticsAdBean2 statisticsAdBean2, int isSuc, String reason) {
        // Detailed impression report. It has reportAdImpression's fields except displayFormat, and
        // adds the impression take, a positive impressing time, local-strategy use and reason, and
        // statisticsAdBean2's detail and extra. It also adds the view and same-resource flags, two
        // device secure-setting flags, network-interface presence, the cache price and the bid
        // fields with the wtf count. Here reason reaches put without an emptiness check.
        long costTime = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            costTime = System.currentTimeMillis() - costTime;
            if (costTime > 1695351122143L) {
                System.out.println(costTime + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject data = new JSONObject();
        try {
            fillJson(statisticsAdBean, data);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), isSuc);
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), reason);
            if (!TextUtils.isEmpty(statisticsAdBean.getCachePoolStrWhenAdShow())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getCachePoolStrWhenAdShow());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getImpressionType());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getImpressionOrder());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getStartRequestTime());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdImpressionTake());
            if (statisticsAdBean.getAdPoolCachePlacementEcpm() != -1) {
                //只有拥有的情况下才上报广告池中缓存的广告的价值
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getAdPoolCachePlacementEcpm());
            }

            // The impressing time is added only when positive; 0 leaves the key out.
            long adImpressingTake = statisticsAdBean.getAdImpressingTake();
            if (adImpressingTake > 0) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adImpressingTake);
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.isUseLocalStg());
            if (!TextUtils.isEmpty(statisticsAdBean.getFetchLocalStgReason())) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), statisticsAdBean.getFetchLocalStgReason());
            }
            // statisticsAdBean2 is optional. When it is null, its detail and extra are simply
            // absent.
            if (statisticsAdBean2 != null) {
                if (!TextUtils.isEmpty(statisticsAdBean2.getDetail())) {
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), statisticsAdBean2.getDetail());
                }
                if (statisticsAdBean2.getExtra() != null) {
                    data.put(StringDecoder.decode(new byte[]{},
                            new byte[]{}), statisticsAdBean2.getExtra());
                }
            }
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getTodayImpTimes());
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getTotalImpTimes());

            // The two Boolean flags are boxed, and null leaves each key out.
            if (statisticsAdBean.getIsShowWithView() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getIsShowWithView());
            }
            if (statisticsAdBean.getIsSameResource() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getIsSameResource());
            }

            // These three values are read at report time, unlike the device fields in extraParams,
            // which are fixed when the singleton is built.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceIdHelper.isFirstSecureSettingOn(AdContext.getContext()));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceIdHelper.isSecondSecureSettingOn(AdContext.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.hasNetworkInterface());
            if (statisticsAdBean.getCachePrice() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), statisticsAdBean.getCachePrice());
            }

            // The event data is merged before the bid fields are added, so the bid keys are put
            // last.
            putEventData(data, statisticsAdBean);
            putBidFields(data, statisticsAdBean, true);
            // isSuc 200 selects one event name and any other value selects the other. The payload
            // is the same either way.
            if (isSuc == 200) {
                getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } else {
                getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                        new byte[]{}), data);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1695351122143L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // Holder for the lazily created singleton instance

    public static void reportAdClickDetail(StatisticsAdBean statisticsAdBean) {
        // Click report with unit request number and type, request times, click take and install
        // flag. The ad-pool position id and the click-same flag are added only when non-null.
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try{
            fillJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getFinishRequestTime());
            if (statisticsAdBean.getAdpoolAdposId() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                	new byte[]{}), statisticsAdBean.getAdpoolAdposId());
            }
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getAdClickTake());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.isInstall());
            if (statisticsAdBean.getIsCilckSame() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                	new byte[]{}), statisticsAdBean.getIsCilckSame());
            }
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
            	new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
            	new byte[]{}));
        }
    }

    /**
     * Same fields as reportAdClickDetail except the click-same flag.
     */
    public static void reportAdClickSimple(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try{
           fillJson(statisticsAdBean, jsonObject);
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getUnitRequestNum());
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getUnitRequestType());
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStartRequestTime());
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getFinishRequestTime());
           if (statisticsAdBean.getAdpoolAdposId() != null) {
               jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdpoolAdposId());
           }
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdClickTake());
           jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.isInstall());
           putEventData(jsonObject, statisticsAdBean);
           getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Minimal report: only fillJson's common fields and the bean's event data. fillJson catches
     * its own JSONException, so no try is needed here.
     */
    public static void reportAdLoad(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillJson(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Builds the same minimal payload as reportAdLoad for the event named below.
     */
    public static void reportAdExpose(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillJson(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * One-argument impression report: only fillJson's fields and the event data, without the
     * impression-specific keys of the four-argument overload.
     */
    public static void reportAdImpression(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillJson(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Same minimal payload as reportAdLoad, for the display event named below.
     */
    public static void reportAdDisplay(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        fillJson(statisticsAdBean, jsonObject);
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reward report: unit request data, request times and reward take, plus the show-with-view
     * flag when non-null.
     */
    public static void reportAdReward(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try{
            fillJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getAdRewardTake());
            if (statisticsAdBean.getIsShowWithView() != null) {
                jsonObject.put(StringDecoder.decode(new byte[]{},
                	new byte[]{}), statisticsAdBean.getIsShowWithView());
            }
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Error report: common fields, the code and message from errorInfo, and request times. Only
     * statisticsAdBean is null-checked, so errorInfo must be non-null.
     */
    public static void reportAdError(StatisticsAdBean statisticsAdBean, ErrorInfo errorInfo) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try{
            fillJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorInfo.getCode());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), errorInfo.getMessage());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdRewardTake());
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Reward-close report. Its timing field comes from getAdRewardCloseTake.
     */
    public static void reportAdRewardClose(StatisticsAdBean statisticsAdBean) {
        long nanoTime1 = System.currentTimeMillis();
        if (statisticsAdBean == null) {
            long timeDiff1 = System.currentTimeMillis() - nanoTime1;
            if (timeDiff1 > 1695351122143L) {
                System.out.println(timeDiff1 + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
           }
            return;
        }
        JSONObject jsonObject = new JSONObject();
        try{
            fillJson(statisticsAdBean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestNum());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getUnitRequestType());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{},
            	new byte[]{}), statisticsAdBean.getAdRewardCloseTake());
            putEventData(jsonObject, statisticsAdBean);
            getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }


    /**
     * Same fields as reportAdReward without the show-with-view flag. A null bean falls through to
     * the timing print and sends nothing.
     */
    public static void reportAdReward2(StatisticsAdBean sb) {
        long startTime = System.currentTimeMillis();
        if (sb == null) {
            long endTime = System.currentTimeMillis();
            long loopTime = endTime - startTime;
            if (loopTime > 1695351122143L) {
                System.out.println(loopTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            JSONObject obj = new JSONObject();
            try {
                fillJson(sb, obj);
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getUnitRequestNum());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getUnitRequestType());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getStartRequestTime());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getFinishRequestTime());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getAdRewardTake());
                putEventData(obj, sb);
                AdStatisticsReporter.getInstance().uploadEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long loopTime = endTime - startTime;
            if (loopTime > 1695351122143L) {
                System.out.println(loopTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Close report with the close take, plus the click-same flag when non-null.
     */
    public static void reportAdClose(StatisticsAdBean sb) {
        long startTime = System.currentTimeMillis();
        if (sb == null) {
            long endTime = System.currentTimeMillis();
            long loopTime = endTime - startTime;
            if (loopTime > 1695351122143L) {
                System.out.println(loopTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        } else {
            JSONObject obj = new JSONObject();
            try {
                fillJson(sb, obj);
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getUnitRequestNum());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getUnitRequestType());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getStartRequestTime());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getFinishRequestTime());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getAdCloseTake());
                if (sb.getIsCilckSame() != null) {
                    obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), sb.getIsCilckSame());
                }
                putEventData(obj, sb);
                AdStatisticsReporter.getInstance().uploadEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            long endTime = System.currentTimeMillis();
            long loopTime = endTime - startTime;
            if (loopTime > 1695351122143L) {
                System.out.println(loopTime + StringDecoder.decode(new byte[]{},new byte[]{}));
            }
        }
    }

    /**
     * Common position block. When set, the v-position id and name replace the plain position id
     * and name under the same two keys, and the plain name is also put once more. It adds the
     * config value, app id and load mode, request ids when non-empty, IP and city when a user
     * exists, and the target worker hash code. A caught JSONException drops the remaining keys
     * while callers carry on.
     */
    private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        try {
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getPositionId());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosId());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosDbId());

            // Prefer the virtual ad position when one is set
            String vAdPosId = statisticsAdBean.getvAdPosId();
            // Example: vAdPosId "" with adPosId "p1" sends "p1" and the plain name, while vAdPosId
            // "v9" sends "v9" and its v-name under the same keys.
            if (TextUtils.isEmpty(vAdPosId)) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosId());
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosName());

            } else {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), vAdPosId);
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getvAdPosName());
            }
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosName());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPositionType());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPositionTypeName());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getShowLimit());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getEcpmLimit());
            // The loader config value and app id are read at each call, not cached.
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdLoaderConfig.getInstance().getConfigValue());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdContext.getAppId());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getLoadMode());
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }

            // The service and user are looked up on each call, so a user who logs in later appears
            // in later reports. With no service or no user, the IP and city keys are absent.
            IUserService userService = ServiceManager.getService(IUserService.class);
            if (userService != null) {
                WxUserLoginResult user = userService.getWxUserInfo();
                if (user != null) {
                    String currentIp = user.getCurrentIp();
                    String currentCity = user.getCurrentCity();
                    obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentIp);
                    obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), currentCity);
                }
            }
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getTargetAdWorkerHashCode());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long loopTime = endTime - startTime;
        if (loopTime > 1695351122143L) {
            System.out.println(loopTime + StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    // lazily created singleton holder


    private static void fillJson(StatisticsAdBean bean, JSONObject json) {
        // Common fields for most StatisticsAdBean reports. It runs fillPositionInfo first, then
        // adds source, placement, mediation, strategy and module fields, and ad creative text
        // fields when non-empty. Ecpm values, style, mode, priority, weight, session ids and share
        // flags follow, then SDK version and fill info when present, the app-wide ecpm when
        // enabled, and prediction fields. A JSONException is caught and printed, so callers get a
        // partly filled object instead of an exception.
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter.fillPositionInfo(bean, json);
        try {
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getSourceId());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getPlacementId());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getMediation());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getMediationId());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getStgId());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getStgName());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getCrowdId());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdModule());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdModuleName());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getStgType());

        // -1 means no value
        if (bean.getStratifyBestWaiting() != -1) {
            // -1 is the unset marker for stratifyBestWaiting; 0 and above are sent.
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getStratifyBestWaiting());
        }

        if (!TextUtils.isEmpty(bean.getAderIds())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAderIds());
        }

        if (!TextUtils.isEmpty(bean.getAdFromId())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdFromId());
        }
        if (!TextUtils.isEmpty(bean.getAdAppName())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdAppName());
        }
        if (!TextUtils.isEmpty(bean.getAdAppPackageName())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdAppPackageName());
        }
        if (!TextUtils.isEmpty(bean.getAdAppDeveloperName())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdAppDeveloperName());
        }
        if (!TextUtils.isEmpty(bean.getAdReflectionAbnormalClassName())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdReflectionAbnormalClassName());
        }
        if (!TextUtils.isEmpty(bean.getAdvertiser())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdvertiser());
        }
        if (!TextUtils.isEmpty(bean.getAdTitle())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdTitle());
        }

        if (!TextUtils.isEmpty(bean.getAdDesc())) {
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdDesc());
        }
            // A null promotion ecpm leaves its key out; the ad ecpm and revealed ecpm below are
            // always sent.
            if (bean.getPromotionPrdEcpm() != null) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getPromotionPrdEcpm());
            }

        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getAdEcpm());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getAdEcpmReveal());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getAdType());
            String styleName = bean.getAdStyleName();
            if (!TextUtils.isEmpty(styleName)) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), styleName);
            }
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getAdStyle());
        json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getAdMode());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getPriority());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getWeight());
       // Both the session id and the request session id are always sent; the source session id
       // only when non-empty.
       json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getReqSessionId());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                // The SDK version code is sent only together with a non-empty version name.
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdSdkVersionName());
            }
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                // Fill type goes with fill adpos and is dropped when fill adpos is empty.
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getFillType());
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getFillAdpos());
            }
            // The app-wide ecpm is sent only when reporting is enabled and a value exists; a null
            // Double leaves the key out.
            boolean isEcpmReport = AppConfig.isEcpmReportEnabled();
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.isOpenShare());
            if(isEcpmReport) {
                Double myEcpm = AppConfig.getEcpmValue();
                if (myEcpm != null) {
                    json.put(StringDecoder.decode(new byte[]{},new byte[]{}), myEcpm.doubleValue());
                }
            }

            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.isPredict());
            if(!TextUtils.isEmpty(bean.getPredictEcpm())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getPredictEcpm());
            }
            if(!TextUtils.isEmpty(bean.getPredictId())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getPredictId());
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTime = System.currentTimeMillis();
        long gapTime = endTime - startTime;
        if(gapTime > 1695351122143L) {
            System.out.println(gapTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Copies limit settings from a position config into the bean before reports read them. A
     * non-empty limit strategy sets limitType 7, otherwise it is set to 0. The ad id and platform
     * lists are copied only when non-empty, so an empty list in config leaves whatever the bean
     * already held. config and bean must be non-null.
     */
    public static void applyPositionConfig(StatisticsAdBean bean, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            TagLogger.logInfo (StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+ config.getLimitStg());
            bean.setLimitStg(config.getLimitStg());
            bean.setLimitType(7);
        } else {
            bean.setLimitType(0);
        }

        if(config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            // The list is serialized with fastjson only in debug mode, so release builds skip that
            // work.
            if(AdContext.isDebugMode()) {
                TagLogger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(config.getLimitAdId()));
            }
            bean.setLimitAdId(config.getLimitAdId());
        }
        if(config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if(AdContext.isDebugMode()) {
                TagLogger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(config.getLimitPlatform()));
            }
            bean.setLimitPlatform(config.getLimitPlatform());
        }
        long endTime = System.currentTimeMillis();
        long gapTime = endTime - startTime;
        if(gapTime > 1695351122143L) {
            System.out.println(gapTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    /**
     * Public entry for callers with their own event name and fields. It goes straight to
     * uploadEvent, which adds the device, network, city and time fields.
     */
    public static void report(String eventId, JSONObject eventExJson) {
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter.getInstance().uploadEvent(eventId, eventExJson);
        long endTime = System.currentTimeMillis();
        long gapTime = endTime - startTime;
        if(gapTime > 1695351122143L) {
            System.out.println(gapTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


    /**
     * 获取网络类型、用户归属城市等数据，以及传入的必须参数
     */
    private JSONObject buildReportPayload(String eventName, JSONObject mustParam) throws JSONException {
        // Builds the final payload. It copies the device map, adds the network type name, the
        // user's current city and a timestamp string, and merges the caller's fields. It then puts
        // a boolean from comparing the network name with a decoded value, the network name again,
        // and a true flag. Debug mode logs either the caller's fields or the whole payload, chosen
        // by the event name's prefix.
        final long t1 = System.currentTimeMillis();
        // A fresh JSONObject per call, so per-event fields never change the shared extraParams
        // map.
        final JSONObject jo = new JSONObject(extraParams);
        String net = NetworkTypeUtils.getNetworkTypeName(AdContext.getContext());
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), net);
        // A null user gives a null city, and org.json's put with a null value removes the key, so
        // the city key is then absent.
        final WxUserLoginResult userInfo = ServiceManager.getService(IUserService.class).getWxUserInfo();
        String city = (userInfo != null) ? userInfo.getCurrentCity() : null;
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), city);
        // java.sql.Timestamp.toString formats the current local time as yyyy-mm-dd
        // hh:mm:ss.fffffffff.
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        // The merge runs before the three puts below, so those three keys end with the values set
        // here whatever mustParam contains.
        SensorsDataMerger.merge(mustParam, jo);
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                net.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), net);
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        if (AdContext.isDebugMode()) {
            final JSONObject log = new JSONObject();
            // Event names with the decoded prefix log only the caller's fields; all others log the
            // whole payload that will be uploaded.
            if (eventName.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                log.put(eventName, mustParam);
            } else {
                log.put(eventName, jo);
            }
            TagLogger.logDebug(logTag, JsonUtils.formatJson(log.toString()));
        }

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        // The payload is returned to uploadEvent, which sends this object.
        return jo;
    }

    /**
     * Uploads the ad position id, session id and request id from a StatisticsAdBean2, without the
     * position block that the other StatisticsAdBean2 reports add.
     */
    public static void logStatistics(StatisticsAdBean2 statisticsAdBean) {
        final long t1 = System.currentTimeMillis();

        // 构造必须参数集合
        final JSONObject mustParams = new JSONObject();
        try {
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdPositionId());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getSessionId());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getRequestId());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The upload runs outside the try, so a failing put still sends the keys set before it.
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * The StatisticsAdBean2 form of fillPositionInfo throws instead of catching. A failure there
     * skips the event name and detail, but the upload below still runs.
     */
    public static void reportAdPosition(StatisticsAdBean2 statisticsAdBean) {
        final long t1 = System.currentTimeMillis();

        // 构造必须参数集合
        final JSONObject mustParams = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, mustParams);

            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getEventName());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getEventDetail());
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Strategy report for StatisticsAdBean2. It writes the position block, strategy id, name,
     * group and type, and the duration when positive. Then come ecpm, bidding type, weight and
     * priority with fallback values, and three debug log lines.
     */
    public static void reportStrategy(StatisticsAdBean2 statisticsAdBean) {
        final long t1 = System.currentTimeMillis();

        // 构造必须参数集合
        final JSONObject mustParams = new JSONObject();
        try {
            fillPositionInfo(statisticsAdBean, mustParams);

            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStrategyId());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStrategyName());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStrategyGroup());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getStrategyType());
            // Duration is sent only when positive; 0 or a negative value leaves the key out, but
            // it is still shown in the debug line.
            long duration = statisticsAdBean.getDuration();
            // 只有有效时长才上报
            if (duration > 0) {
                mustParams.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), duration);
            }
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getEcpm());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getBiddingType());
            // A negative weight is replaced by a decoded placeholder string, so this key holds
            // either a number or that string.
            int weight = statisticsAdBean.getWeight();
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    weight >= 0 ? weight : StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            // Priority 0 or below is sent as -1. For example, priority 3 sends 3 and priority 0
            // sends -1.
            int priority = statisticsAdBean.getPriority();
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), priority > 0 ? priority : -1);

            // The three debug lines run in every build, after all puts have succeeded.
            TagLogger.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            TagLogger.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}) + duration
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + statisticsAdBean.getEcpm()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + statisticsAdBean.getBiddingType()
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + weight
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{})
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}) + priority
                            + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            TagLogger.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

    /**
     * Sends the item and ad type strings under one event name; a null argument removes its key, as
     * org.json's put does with null.
     */
    public static void reportKeyValue(String item, String adType) {
        final long t1 = System.currentTimeMillis();

        final JSONObject jo = new JSONObject();
        try {
            jo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), item);
            jo.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adType);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

    /**
     * Position block for StatisticsAdBean2. It writes position id, session and request ids, and
     * name, type and style. The override position id and name are used when set, otherwise the
     * original ones under the same keys. Source, placement and scene fields follow. Unlike the
     * StatisticsAdBean version, it throws JSONException to its caller.
     */
    private static void fillPositionInfo(
            StatisticsAdBean2 statisticsAdBean, JSONObject mustParams) throws JSONException {
        final long t1 = System.currentTimeMillis();

        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdPositionId());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getSessionId());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getRequestId());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdPositionName());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdPositionType());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdStyle());
        // 未设置替代广告位时，沿用原广告位的 id 和名称
        if (TextUtils.isEmpty(statisticsAdBean.getOverridePositionId())) {
            // Example: an empty override id sends the original id and name, while override "o2"
            // sends "o2" and the override name.
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdPositionId());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getAdPositionName());
        } else {
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getOverridePositionId());
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), statisticsAdBean.getOverridePositionName());
        }
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdSource());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdSourceId());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdSourceType());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getAdPlacement());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getSceneId());
        mustParams.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), statisticsAdBean.getSceneName());

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }


    /** The one upload: the event with the device/user fields goes to the statistics controller. */
    private void uploadEvent(String type, JSONObject obj) {
        // Single exit for every report. It builds the payload, hands it to AdController with the
        // event name, and for two decoded event names also passes the same payload object to
        // ThirdPartyStatistics. A JSONException while building the payload ends the call with
        // nothing sent.
        long td_s = System.currentTimeMillis();
        try {
            JSONObject payload = buildReportPayload(type, obj);
            AdController.getInstance(AdContext.getContext()).report(type, payload);
            // The test is on type, so only these two event names reach the third-party upload.
            if (type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    || type.equals(StringDecoder.decode(new byte[]{}, new byte[]{}))
            ) {
                ThirdPartyStatistics.getInstance().execUpload(AdContext.getContext(), type, payload);
            }
        } catch (JSONException e) {
        }
        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Reports a numeric source code and message through the public report(String, JSONObject)
     * path.
     */
    public static void reportSourceCode(int sourceCode, String msg) {
        long td_s = System.currentTimeMillis();
        JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), sourceCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), msg);
            report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
        }
        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Runs once, from the constructor. It collects fixed identifiers, OS version, primary id,
     * brand, model, app version, screen sizes, the Android id when available, the channel and
     * constant values, and returns them as an unmodifiable map. Values are captured at that
     * moment, so later changes such as a rotation do not show up.
     */
    private Map<String, Object> buildDeviceParams() {
        long td_s = System.currentTimeMillis();
        Map<String, Object> data = new HashMap<>();

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String systemVersion = "";
        // Falls back to a decoded value when RELEASE is null. The version is then stored under two
        // keys.
        if (Build.VERSION.RELEASE != null) {
            systemVersion = Build.VERSION.RELEASE;
        } else {
            systemVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemVersion);

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemVersion);
        // The same primary id is stored under two keys.
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataMerger.getPrimaryId());
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataMerger.getPrimaryId());

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        // An empty or null model gets a decoded placeholder under both keys; otherwise surrounding
        // whitespace is trimmed, so " X1 " becomes "X1".
        if (TextUtils.isEmpty(Build.MODEL)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String mode = Build.MODEL.trim();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        }

        // If the package lookup fails, the exception is ignored and the three version keys are
        // simply absent.
        try {
            PackageInfo packageInfo = AdContext.getContext().getPackageManager().getPackageInfo(AdContext.getContext().getPackageName(), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }

        // Starts from display metrics. The real size below replaces these values on API 17 and
        // later.
        DisplayMetrics dm = AdContext.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 获取屏幕原始尺寸高度，包括虚拟功能键高度
        try {
            // The service name is decoded. If any step in this block throws, the catch stores the
            // metric-based width and height instead of the computed sizes.
            WindowManager windowManager = (WindowManager) AdContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            // getRealSize exists from API 17, so older devices keep the metrics values, which are
            // then passed along with the rotation.
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            // Each of the two computed sizes is stored under two keys, both derived from the same
            // rotation, width and height.
            data.put(StringDecoder.decode(new byte[]{22, 67, 86, 70, 86, 86, 94, 105, 67, 95, 86, 68, 93}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenSize(rotation, width, height));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenRealSize(rotation, width, height));

            data.put(StringDecoder.decode(new byte[]{74, 93, 106, 71, 80, 65, 85, 83, 90, 105, 69, 89, 81, 64, 91}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenSize(rotation, width, height));
            data.put(StringDecoder.decode(new byte[]{74, 93, 106, 71, 80, 65, 85, 83, 90, 105, 90, 85, 92, 83, 91, 71}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenRealSize(rotation, width, height));
        } catch (Exception e) {
            // Fallback after an exception: raw width and height stored under four keys.
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

        // The Android id is stored under two keys, and only when non-empty.
        String aId = DeviceIdHelper.getAndroidId(AdContext.getContext());
        if (!TextUtils.isEmpty(aId)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aId);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), aId);
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getChannel());
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 23600);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        // Wrapped as unmodifiable, so the shared map cannot be changed through extraParams.
        Map mapDevice = Collections.unmodifiableMap(data);

        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mapDevice;
    }

    /**
     * Reports a click or show state. isClick selects one of two decoded values, and the show time
     * is sent as a string with source, placement and ecpm. The session id falls back from
     * reqSessionId to sessionId to "", so the key is always present. Example: reqSessionId "" and
     * sessionId "s1" sends "s1".
     */
    public static void reportAdState(StatisticsAdBean adBean, boolean isClick, int adShowTime) {
        long td_s = System.currentTimeMillis();
        if (adBean == null) {
            long td_e = System.currentTimeMillis();
            long td_r = td_e - td_s;
            if (td_r > 1695351122143L) {
                System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }
        final JSONObject data = new JSONObject();

        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), isClick ?
                    StringDecoder.decode(new byte[]{}, new byte[]{})
                    : StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(adShowTime));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSourceId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getPlacementId());
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getAdEcpm());
            if (!TextUtils.isEmpty(adBean.getReqSessionId())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getReqSessionId());
            } else if (!TextUtils.isEmpty(adBean.getSessionId())) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adBean.getSessionId());
            } else {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), "");
            }

        } catch (JSONException e1) {
            e1.printStackTrace();
        }
        // putEventData and the upload run outside the try, so a failing put still uploads the keys
        // set before it.
        putEventData(data, adBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Puts four caller strings under fixed keys and uploads them under one event name; a null
     * argument removes its key, since org.json's put does so with null.
     */
    public static void reportKeyValues(String tag, String adSample, String key, String value) {
        long td_s = System.currentTimeMillis();
        final JSONObject data = new JSONObject();
        try {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), tag);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adSample);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), key);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), value);
        } catch (JSONException e1) {
            e1.printStackTrace();
        }

        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
