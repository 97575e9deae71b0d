package unnamed;

import android.text.TextUtils;

import com.blankj.utilcode.util.JsonUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    public static String logTag = StringDecoder.decode(new byte[]{}, new byte[]{});

    /**
     * 单例
     */
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    public static void reportAdRequestResult(StatisticsAdBean bean, int resultCode, String resultMsg) {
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
        if (!bean.isSourceRequestUpload()) {
            if (AdContext.isDebug()) {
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
                    Logger.logDebug(logTag, JsonUtils.formatJson(realData.toString()));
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
        if (bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))|| bean.getStgType().equals(StringDecoder.decode(new byte[]{}, new byte[]{}))){
            if (!StringDecoder.decode(new byte[]{}, new byte[]{}).equals(bean.getPriority())) {
                if (!isMatchingSource(resultCode, resultMsg)){
                    if (AdContext.isDebug()) {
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
                            Logger.logDebug(logTag, JsonUtils.formatJson(realData.toString()));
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
                Logger.logInfo(logTag, StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        }

        JSONObject eventData = new JSONObject();
        try {
            fillJson(bean, eventData);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultCode);
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), resultMsg);

            //请求时间
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            eventData.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());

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
            putBidFields(eventData, bean ,false);

            putEventData(eventData, bean);
            getInstance().reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), eventData);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeTotal = System.currentTimeMillis();
        long costTimeTotal = endTimeTotal - startTimeTotal;
        if (costTimeTotal > 1695351122143L) {
            System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private static void putBidFields(JSONObject jsonObject, StatisticsAdBean bean, boolean putWtfLevel) throws JSONException {
        long startTimeTotal = System.currentTimeMillis();
        //自动竞价策略
        if (!TextUtils.isEmpty(bean.getBidRange())) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidRange());
        }
        if (bean.getBidPrice() >= 0) {
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidPrice());
        }
        jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getBidLevel());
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

    public static void reportFillResult(StatisticsAdBean bean, int result) {
        long startTimeTotal = System.currentTimeMillis();
        if (bean == null) {
            Logger.logWarning(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    StringDecoder.decode(new byte[]{}, new byte[]{}));
            long endTimeTotal = System.currentTimeMillis();
            long costTimeTotal = endTimeTotal - startTimeTotal;
            if (costTimeTotal > 1695351122143L) {
                System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return;
        }

        Logger.logDebug(StringDecoder.decode(new byte[]{}, new byte[]{}),
                StringDecoder.decode(new byte[]{}, new byte[]{}) + bean.getPlacementId() + StringDecoder.decode(new byte[]{}, new byte[]{}));
        JSONObject jsonObject = new JSONObject();
        try {
            fillJson(bean, jsonObject);
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getStartRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getFinishRequestTime());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), bean.getAdRequestTake());
            jsonObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), String.valueOf(result));
            putEventData(jsonObject, bean);
            getInstance().reportJson(StringDecoder.decode(new byte[]{}, new byte[]{}), jsonObject);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        long endTimeTotal = System.currentTimeMillis();
        long costTimeTotal = endTimeTotal - startTimeTotal;
        if (costTimeTotal > 1695351122143L) {
            System.out.println(costTimeTotal + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

}
