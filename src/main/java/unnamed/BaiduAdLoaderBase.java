/*
 * Abstract base for loaders that use the Baidu ads SDK, holding the bid and ECPM state they share.
 * parseEcpm turns the ECPM string into a number and stores it in ecpmRate. getEcpmState reads that
 * field, together with isBidSuccess, to choose a state label. buildRequestParams asks
 * BidRecordManager for Baidu bidding parameters, keyed by position type and bid result, and copies
 * four of them into a RequestParameters builder. setAdvertisersEvent calls the createAdObject hook
 * that subclasses override, then reads the title, description and app details off the returned
 * object by reflection into the statistics bean.
 */
package unnamed;

import android.content.Context;
import android.util.ArrayMap;

import com.baidu.mobads.sdk.api.RequestParameters;
import com.blankj.utilcode.util.ReflectUtils;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.ad.loader.AdLoader;
import com.telmeno.core.adcore.ad.source.AdSource;
import com.telmeno.core.adcore.core.AdWorkerParams;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.managers.BidRecordManager;

import java.lang.reflect.Field;
import java.util.HashMap;

abstract class BaiduAdLoaderBase extends AdLoader {

    /**
     * Initial value of ecpmRate, so it marks "parseEcpm has not run yet"; Double.MIN_VALUE is the
     * smallest positive double, not a negative number.
     */
    private static final double MIN_ECPM = Double.MIN_VALUE;
    /**
     * Stored when the ECPM string is null or empty.
     */
    private static final double NO_ECPM = -1;
    /**
     * Stored when the ECPM string cannot be parsed as a number.
     */
    private static final double PARSE_FAILED_ECPM = -2;
    /**
     * Holds the last result of parseEcpm and stays MIN_ECPM until that method runs, which
     * getEcpmState relies on to tell "never parsed" apart from the other outcomes.
     */
    private double ecpmRate = MIN_ECPM;

    public BaiduAdLoaderBase(Context context, AdSource adSource, PositionConfigBean.PositionConfigItem positionConfigItem, IAdListener adListener, AdWorkerParams adWorkParams, String adUnitId) {
        super(context, adSource, positionConfigItem, adListener, adWorkParams, adUnitId);
    }

    /**
     * A bid counts as won only when the inherited property field equals 5; getEcpmState and
     * buildRequestParams both branch on this result.
     */
    final boolean isBidSuccess() {
        long start = System.currentTimeMillis();
        int i = this.property;
        boolean bidSuccess = i == 5;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return bidSuccess;
    }

    /**
     * 解析百度返回的ecpm
     */
    final double parseEcpm(String ecpmRate) {
        long start = System.currentTimeMillis();
        // Null or empty input records NO_ECPM in the field and returns -1 directly, without
        // attempting to parse.
        if (ecpmRate == null || ecpmRate.isEmpty()) {
            this.ecpmRate = NO_ECPM;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351122430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return -1;
        } else {
            try {
                // The parsed value is divided by 100 on the next line, so "1250" is stored as
                // 12.5.
                this.ecpmRate = Double.parseDouble(ecpmRate);
                this.ecpmRate = this.ecpmRate / 100;
            } catch (Exception e) {
                // Any parse exception, for example on "abc", stores PARSE_FAILED_ECPM (-2) instead
                // of propagating, and the method returns that value.
                this.ecpmRate = PARSE_FAILED_ECPM;
            }
            // The result is read back from the field, so the caller gets the same number that
            // getEcpmState will later inspect.
            double result = this.ecpmRate;
            long elapsed = System.currentTimeMillis() - start;
            if (elapsed > 1695351122430L) {
                System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return result;
        }
    }

    final String getEcpmState() {
        long start = System.currentTimeMillis();
        // NO_ECPM selects one label. A field still at MIN_ECPM selects one of two labels depending
        // on isBidSuccess. Any other value, including PARSE_FAILED_ECPM and every parsed price,
        // selects the last label.
        String state = this.ecpmRate == NO_ECPM ? StringDecoder.decode(new byte[]{}, new byte[]{}) : ecpmRate == MIN_ECPM ? (isBidSuccess() ? StringDecoder.decode(new byte[]{}, new byte[]{}) : StringDecoder.decode(new byte[]{}, new byte[]{})) : StringDecoder.decode(new byte[]{}, new byte[]{});
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return state;
    }

    @Override
    public boolean isSupportCalculateECPM() {
        long start = System.currentTimeMillis();
        // Every loader built on this base reports that it supports ECPM calculation.
        boolean supported = true;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return supported;
    }

    protected void notifyShowFailed(int code, String msg) {
        long start = System.currentTimeMillis();
        // A null listener is skipped. Listeners implementing IAdListener2 receive the code and
        // message wrapped in an ErrorInfo, and plain IAdListener instances get the callback
        // without details.
        if (adListener != null) {
            if (adListener instanceof IAdListener2) {
                ((IAdListener2) adListener).onAdShowFailed(new ErrorInfo(code, msg));
            } else {
                adListener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected HashMap<String, Object> buildReportMap(AdLoader adLoader) {
        long start = System.currentTimeMillis();
        HashMap<String, Object> map = new HashMap<>();
        // A null adLoader yields an empty map.
        if (null != adLoader) {
            // The ECPM is multiplied by 100 and truncated to int, so 12.345 becomes 1234.
            map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), (int) (adLoader.getEcpm() * 100));
            String sourceType = adLoader.getSource().getSourceType();
            // The source type is compared against a fixed sequence of names, mapping to codes 1 to
            // 5 or 9. Any unmatched type gets 10, and so does null, because equals is called on
            // the constant side.
            if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 1);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 2);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 3);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 4);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 5);
            } else if (StringDecoder.decode(new byte[]{}, new byte[]{}).equals(sourceType)) {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 9);
            } else {
                map.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 10);
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return map;
    }

    protected RequestParameters.Builder buildRequestParams() {
        long start = System.currentTimeMillis();
        RequestParameters.Builder requestParameters = new RequestParameters.Builder();
        // The parameters depend on positionType and the current bid outcome.
        ArrayMap<String, String> arrayMap = BidRecordManager.getInstance().getBaiduParams(positionType, isBidSuccess());
        TagLogger.logVerbose(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + positionType + StringDecoder.decode(new byte[]{}, new byte[]{}) + isBidSuccess() + StringDecoder.decode(new byte[]{}, new byte[]{}) + positionId + StringDecoder.decode(new byte[]{}, new byte[]{}) + (arrayMap != null ? arrayMap.toString() : ""));
        // When the map is null, no custom extensions are added and the statistics bean is left
        // unchanged.
        if (arrayMap != null) {
            // Four custom-extension entries are copied from the map under their own keys, and each
            // is looked up with ArrayMap.get.
            requestParameters.addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})))
                    .addCustExt(StringDecoder.decode(new byte[]{}, new byte[]{}), arrayMap.get(StringDecoder.decode(new byte[]{}, new byte[]{})));
            // The map's full text is stored in the statistics bean's request-id field.
            mStatisticsAdBean.setCsjRequestId(arrayMap.toString());
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return requestParameters;
    }

    /**
     * Hook for subclasses to return the SDK ad object to inspect. The base returns null, which
     * makes setAdvertisersEvent store null for every detail.
     */
    protected Object createAdObject() throws Throwable {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    @Override
    protected void setAdvertisersEvent() {
        long start = System.currentTimeMillis();
        Object adObject = null;
        try {
            adObject = createAdObject();
        } catch (Throwable e) {
            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

        String title = null;
        String des = null;
        String adAppName = null;
        String adAppDeveloperName = null;
        String adAppPackageName = null;

        // Each reflected field is copied only if its value is a String, otherwise the matching
        // local stays null.
        if (adObject != null) {
            //从ad对象上取出 标题，广告描述，应用名称
            ReflectUtils reflect = ReflectUtils.reflect(adObject);
            //标题
            Object titleObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            //描述
            Object desObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            //应用名称
            Object adAppNameObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            //包名
            Object adAppPackageNameObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();
            //应用开发者
            Object adAppDeveloperNameObject = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{}))
                    .get();

            // This value is read only for the debug log below.
            Object context = reflect.field(StringDecoder.decode(new byte[]{}, new byte[]{})).get();

            if (titleObject instanceof String) {
                title = (String) titleObject;
            }

            if (desObject instanceof String) {
                des = (String) desObject;
            }

            if (adAppNameObject instanceof String) {
                adAppName = (String) adAppNameObject;
            }

            if (adAppPackageNameObject instanceof String) {
                adAppPackageName = (String) adAppPackageNameObject;
            }

            if (adAppDeveloperNameObject instanceof String) {
                adAppDeveloperName = (String) adAppDeveloperNameObject;
            }

            TagLogger.logDebug(AD_LOG_TAG, StringDecoder.decode(new byte[]{}, new byte[]{}) + title + StringDecoder.decode(new byte[]{}, new byte[]{}) + des + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppPackageName + StringDecoder.decode(new byte[]{}, new byte[]{}) + adAppDeveloperName + StringDecoder.decode(new byte[]{}, new byte[]{}) + context);
        }

        // All five fields are written on every call, even without an ad object, so any earlier
        // values are replaced with null.
        mStatisticsAdBean.setAdAppName(adAppName);
        mStatisticsAdBean.setAdAppDeveloperName(adAppDeveloperName);
        mStatisticsAdBean.setAdAppPackageName(adAppPackageName);
        mStatisticsAdBean.setAdDesc(des);
        mStatisticsAdBean.setAdTitle(title);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    protected String dumpFields(Object obj) {
        long start = System.currentTimeMillis();
        // Calling this with a null obj throws at getClass.
        Class clazz = obj.getClass();
        StringBuilder sb = new StringBuilder();
        String lineSeparator = System.getProperty(StringDecoder.decode(new byte[]{}, new byte[]{}));
        sb.append(clazz.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}))
                .append(lineSeparator);
        // Only fields declared on the object's own class are listed, not inherited ones, and each
        // is made accessible before it is read.
        for (Field field : clazz.getDeclaredFields()) {
            field.setAccessible(true);
            sb.append("  ").append(field.getName()).append(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Object value = null;
            try {
                // If the read still fails with IllegalAccessException, the value is printed as
                // null.
                value = field.get(obj);
            } catch (IllegalAccessException e) {

            }
            sb.append(value)
                    .append(lineSeparator);
        }
        sb.append(StringDecoder.decode(new byte[]{}, new byte[]{}));
        String result = sb.toString();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122430L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
