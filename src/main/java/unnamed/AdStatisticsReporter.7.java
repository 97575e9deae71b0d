package unnamed;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.config.AppConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    // lazily created singleton holder
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }


    private static void fillJson(StatisticsAdBean bean, JSONObject json) {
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
       json.put(StringDecoder.decode(new byte[]{},new byte[]{}),bean.getSessionId());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getReqSessionId());
            json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.isSingleAdOpenShare());
            if (!TextUtils.isEmpty(bean.getSourceSessionId())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getSourceSessionId());
            }
            if (!TextUtils.isEmpty(bean.getAdSdkVersionName())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdSdkVersionCode());
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getAdSdkVersionName());
            }
            if (!TextUtils.isEmpty(bean.getFillAdpos())) {
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getFillType());
                json.put(StringDecoder.decode(new byte[]{},new byte[]{}), bean.getFillAdpos());
            }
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

    public static void applyPositionConfig(StatisticsAdBean bean, PositionConfigBean config) {
        long startTime = System.currentTimeMillis();
        if (!TextUtils.isEmpty(config.getLimitStg())) {
            Logger.logInfo (StringDecoder.decode(new byte[]{},new byte[]{}),StringDecoder.decode(new byte[]{},new byte[]{})+ config.getLimitStg());
            bean.setLimitStg(config.getLimitStg());
            bean.setLimitType(7);
        } else {
            bean.setLimitType(0);
        }

        if(config.getLimitAdId() != null && config.getLimitAdId().size() > 0) {
            if(AdContext.isDebugEnabled()) {
                Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(config.getLimitAdId()));
            }
            bean.setLimitAdId(config.getLimitAdId());
        }
        if(config.getLimitPlatform() != null && config.getLimitPlatform().size() > 0) {
            if(AdContext.isDebugEnabled()) {
                Logger.logInfo(StringDecoder.decode(new byte[]{},new byte[]{}), StringDecoder.decode(new byte[]{},new byte[]{}) + JSON.toJSONString(config.getLimitPlatform()));
            }
            bean.setLimitPlatform(config.getLimitPlatform());
        }
        long endTime = System.currentTimeMillis();
        long gapTime = endTime - startTime;
        if(gapTime > 1695351122143L) {
            System.out.println(gapTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }

    public static void report(String eventId, JSONObject eventExJson) {
        long startTime = System.currentTimeMillis();
        AdStatisticsReporter.getInstance().reportData(eventId, eventExJson);
        long endTime = System.currentTimeMillis();
        long gapTime = endTime - startTime;
        if(gapTime > 1695351122143L) {
            System.out.println(gapTime+StringDecoder.decode(new byte[]{},new byte[]{}));
        }
    }


}
