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

public class AdStatisticsReporter {
    private final Map<String, Object> extraParams;

    private AdStatisticsReporter() {
        extraParams = initExtraParams();
    }

    private static class InstanceHolder {
        private static final AdStatisticsReporter _instance = new AdStatisticsReporter();
    }

    private static AdStatisticsReporter getInstance() {
        
        long startTs = System.currentTimeMillis();
        
        AdStatisticsReporter instance = InstanceHolder._instance;
        
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return instance;
    }

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    private static final Map<Integer, String> codeMessages = new HashMap<>();

    static {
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
        codeMessages.put(200,
                "");
    }

    public static String getBaseInfo() {
        
        long startTs = System.currentTimeMillis();
        
        String res = com.telmeno.core.base.utils.BaseInfoUtils.getBaseInfo();
        
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return res;
    }

    public static void report(BaseStatisticsBean statisticsBean) {
        
        long startTs = System.currentTimeMillis();
        String s = JSON.toJSONString(statisticsBean, new JsonFieldFilter(statisticsBean.getClass())
                , new SerializerFeature[0]);
        try {
            JSONObject jsonObject = new JSONObject(s);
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
                    com.telmeno.core.adcore.ad.loader.config.AdConfigManager.getInstance().getConfigTag());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), AdContext.getInstance().getTag());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public static void reportStrategy(StatisticsAdBean statisticsAdBean) {
        
        long startTs = System.currentTimeMillis();
        JSONObject jsonObject = new JSONObject();
        try {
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
        putEventData(jsonObject, statisticsAdBean);
        getInstance().uploadEvent(StringDecoder.decode(new byte[]{},
                new byte[]{}), jsonObject);
        long costMs = System.currentTimeMillis() - startTs;
        if (costMs > 1695351122143l) {
            System.out.println(costMs + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

}
