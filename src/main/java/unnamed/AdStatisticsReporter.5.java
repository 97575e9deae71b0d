package unnamed;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 描述:统计上报帮助类
 */
public class AdStatisticsReporter {


    // Holder for the lazily created singleton instance
    private static class InstanceHolder {
        private static final AdStatisticsReporter instance = new AdStatisticsReporter();
    }

    public static void reportAdClickDetail(StatisticsAdBean statisticsAdBean) {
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
            getInstance().report(StringDecoder.decode(new byte[]{},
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
           getInstance().report(StringDecoder.decode(new byte[]{},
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
        getInstance().report(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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
        getInstance().report(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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
        getInstance().report(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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
        getInstance().report(StringDecoder.decode(new byte[]{},
                    new byte[]{}), jsonObject);
        long timeDiff = System.currentTimeMillis() - nanoTime1;
        if (timeDiff > 1695351122143L) {
            System.out.println(timeDiff + StringDecoder.decode(new byte[]{},
                    new byte[]{}));
        }
    }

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
            getInstance().report(StringDecoder.decode(new byte[]{},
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
            getInstance().report(StringDecoder.decode(new byte[]{},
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
            getInstance().report(StringDecoder.decode(new byte[]{},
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
}
