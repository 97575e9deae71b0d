package unnamed;
import android.text.TextUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.loader.config.AdLoaderConfig;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.base.beans.wx.WxUserLoginResult;
import com.telmeno.core.base.services.IUserService;
import com.telmeno.core.base.services.ServiceManager;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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
                AdStatisticsReporter.getInstance().sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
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
                AdStatisticsReporter.getInstance().sendEvent(StringDecoder.decode(new byte[]{},new byte[]{}), obj);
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

    private static void fillPositionInfo(StatisticsAdBean statisticsAdBean, JSONObject obj) {
        long startTime = System.currentTimeMillis();
        try {
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getPositionId());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosId());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getAdPosDbId());

            // Prefer the virtual ad position when one is set
            String vAdPosId = statisticsAdBean.getvAdPosId();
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
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdLoaderConfig.getInstance().getConfigValue());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), AdContext.getInstance().getAdConfigParam());
            obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getLoadMode());
            if (!TextUtils.isEmpty(statisticsAdBean.getCsjRequestId())) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getCsjRequestId());
            }
            if (!TextUtils.isEmpty(statisticsAdBean.getPlacementRequestId())) {
                obj.put(StringDecoder.decode(new byte[]{},new byte[]{}), statisticsAdBean.getPlacementRequestId());
            }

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
}
