package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean2;
import com.telmeno.core.adcore.core.AdContext;

import org.json.JSONException;
import org.json.JSONObject;

public class AdStatisticsReporter {

    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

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
            getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        costTime = System.currentTimeMillis() - costTime;
        if (costTime > 1695351122143L) {
            System.out.println(costTime
                    + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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
            getInstance().report(StringDecoder.decode(new byte[]{},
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
            getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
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

            if (statisticsAdBean.getIsShowWithView() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getIsShowWithView());
            }
            if (statisticsAdBean.getIsSameResource() != null) {
                data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                        statisticsAdBean.getIsSameResource());
            }

            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getDeviceStatus(AdContext.getContext()));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    DeviceInfo.getAppStatus(AdContext.getContext()));
            data.put(StringDecoder.decode(new byte[]{},
                    new byte[]{}), NetworkUtils2.getNetworkStatus());
            if (statisticsAdBean.getCachePrice() != null) {
                data.put(StringDecoder.decode(new byte[]{},
                        new byte[]{}), statisticsAdBean.getCachePrice());
            }

            putEventData(data, statisticsAdBean);
            putBidFields(data, statisticsAdBean, true);
            if (isSuc == 200) {
                getInstance().report(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
            } else {
                getInstance().report(StringDecoder.decode(new byte[]{},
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

}
