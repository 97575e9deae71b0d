package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.StatisticsUploader;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean2;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;
import com.telmeno.core.sensorsdata.SensorsDataMerger;

import java.sql.Timestamp;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{},
            new byte[]{});

    // 扩展参数集合
    private final Map<String, Object> extraParams = createExtraParams();

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    /**
     * 获取网络类型、用户归属城市等数据，以及传入的必须参数
     */
    private JSONObject buildReportPayload(String eventName, JSONObject mustParam) throws JSONException {
        final long t1 = System.currentTimeMillis();
        final JSONObject jo = new JSONObject(extraParams);
        String net = NetworkTypeUtils.getNetworkTypeName(AdContext.getContext());
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), net);
        final WxUserLoginResult userInfo = ServiceManager.getService(IUserService.class).getWxUserInfo();
        String city = (userInfo != null) ? userInfo.getCurrentCity() : null;
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), city);
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), new Timestamp(System.currentTimeMillis()).toString());
        SensorsDataMerger.merge(mustParam, jo);
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}),
                net.equals(StringDecoder.decode(new byte[]{},
                        new byte[]{})));
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), net);
        jo.put(StringDecoder.decode(new byte[]{},
                new byte[]{}), true);
        if (AdContext.isDebug()) {
            final JSONObject log = new JSONObject();
            if (eventName.startsWith(StringDecoder.decode(new byte[]{},
                    new byte[]{}))) {
                log.put(eventName, mustParam);
            } else {
                log.put(eventName, jo);
            }
            Logger.logDebug(logTag, JsonUtils.formatJson(log.toString()));
        }

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
        return jo;
    }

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

        getInstance().report(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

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

        getInstance().report(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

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
            int weight = statisticsAdBean.getWeight();
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    weight >= 0 ? weight : StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            int priority = statisticsAdBean.getPriority();
            mustParams.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), priority > 0 ? priority : -1);

            Logger.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}),
                    StringDecoder.decode(new byte[]{},
                            new byte[]{}));
            Logger.logDebug(StringDecoder.decode(new byte[]{},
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
            Logger.logDebug(StringDecoder.decode(new byte[]{},
                    new byte[]{}), StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        } catch (JSONException e) {
            e.printStackTrace();
        }

        getInstance().report(StringDecoder.decode(new byte[]{},
                new byte[]{}), mustParams);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println(
                    (t2 - t1) + StringDecoder.decode(new byte[]{},
                            new byte[]{}));
        }
    }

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

        getInstance().report(StringDecoder.decode(new byte[]{},
                new byte[]{}), jo);

        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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

    public void report(String eventName, JSONObject mustParams) {
        final long t1 = System.currentTimeMillis();
        try {
            final JSONObject jo = buildReportPayload(eventName, mustParams);
            StatisticsUploader.getInstance(AdContext.getContext()).upload(eventName, jo);
        } catch (JSONException ex) {
            // nothing to do
        }
        final long t2 = System.currentTimeMillis();
        if (t2 - t1 > 1695351122143L) {
            System.out.println((t2 - t1) + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }
}
