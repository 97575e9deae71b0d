package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.sensorsdata.SensorsDataMerger;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 广告数据统计
 */
public class AdStatisticsReporter {
    // 广告位代码 -> 允许的广告源 id（可含分隔符的多个 id）
    private static final Map<Integer, String> codeMessages = new HashMap<>();

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        static AdStatisticsReporter getHolderInstance() {
            long start = System.currentTimeMillis();
            AdStatisticsReporter holderInstance = instance;
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122142L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{},
                        new byte[]{}));
            }
            return holderInstance;
        }
    }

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

    public static void reportAdEvent(StatisticsAdBean adInfo,long getUnitLookFrequencyTimeLocalCachePolicy,long
            filterConfigTime,long filterTime){
        long start = System.currentTimeMillis();
        JSONObject properties = new JSONObject();
        try {

            fillPositionInfo(adInfo, properties);
            putStatisticsFields(properties,adInfo,true);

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
            int fillcount = adInfo.getFillCount();
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),fillcount);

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

            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getUnitRequestNum());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getUnitRequestType());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getPriority());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getWeight());
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getStratifyBestWaiting());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), getUnitLookFrequencyTimeLocalCachePolicy);
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), filterConfigTime);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), filterTime);
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}),adInfo.getSessionId());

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

            if(adInfo.getCachePlacementEcpm()!=-1.0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCachePlacementEcpm());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCachePlacementPriority());


            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentPlacementId());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentSourceId());
            if(adInfo.getCurrentPlacementEcpm()!=-1.0)
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getCurrentPlacementEcpm());
            properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}),adInfo.getCurrentPlacementPriority());

            if(adInfo.getCacheTake() > 0L) {
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getCacheTake());
            }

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
            if(!TextUtils.isEmpty(adInfo.getMSessionId())){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getMSessionId());
            }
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
            if(adInfo.getHasAutoConfig() != null){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getHasAutoConfig());
            }

            if(adInfo.getCachePrice() != null){
                properties.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), adInfo.getCachePrice());
            }
            properties.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), adInfo.getConfigWtfFillCount());
            if(adInfo.getHasAutoConfig() != null){
                properties.put(StringDecoder.decode(new byte[]{}, new byte[]{}), adInfo.getHasAutoConfig());
            }
            //限制相关
            putLimitFields(properties,adInfo);
            putEventData(properties, adInfo);

            getInstance().send(StringDecoder.decode(new byte[]{}, new byte[]{}), properties);

        } catch (JSONException e) {
            e.printStackTrace();
        }
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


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

    private static boolean isMatchingSource(int showPartCode, String resultSourceId) {
        long start = System.currentTimeMillis();
        boolean result = false;
        if(codeMessages.containsKey(showPartCode)) {
            String contrastSourceMessage = codeMessages.get(showPartCode);
            if(TextUtils.isEmpty(contrastSourceMessage)){
                result = true;
            }else if(contrastSourceMessage != null){
                if (contrastSourceMessage.contains(StringDecoder.decode(new byte[]{},
                        new byte[]{}))) {
                    String[] contrastSourceMessageArr = contrastSourceMessage.split(StringDecoder.decode(new byte[]{},
                            new byte[]{}));
                    for(String sourceId : contrastSourceMessageArr) {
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
    public static void reportAsync(final StatisticsAdBean adInfo,final int showPartCode, final String resultSourceId){
        long start = System.currentTimeMillis();
        BackgroundExecutor.postToBackground(() -> reportNow(adInfo,showPartCode, resultSourceId));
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
        long start = System.currentTimeMillis();
        reportAdRequestResult(adInfo,showPartCode, resultSourceId);
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122143L) {
            System.out.println(cost
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }
}
