package unnamed;

import android.content.pm.PackageInfo;
import android.graphics.Point;
import android.os.Build;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.WindowManager;
import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.controller.AdController;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.statistics.third_party.ThirdPartyStatistics;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 客户端上报统计
 */
public class AdStatisticsReporter {

    public void reportToServer(String type, JSONObject obj) {
        long td_s = System.currentTimeMillis();
        try {
            JSONObject payload = buildPayload(type, obj);
            AdController.getInstance(AdContext.getContext()).report(type, payload);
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

    private Map<String, Object> buildDeviceParams() {
        long td_s = System.currentTimeMillis();
        Map<String, Object> data = new HashMap<>();

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        String systemVersion = "";
        if (Build.VERSION.RELEASE != null) {
            systemVersion = Build.VERSION.RELEASE;
        } else {
            systemVersion = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemVersion);

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), systemVersion);
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataMerger.getPrimaryId());
        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), com.telmeno.core.sensorsdata.SensorsDataMerger.getPrimaryId());

        data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), Build.BRAND);
        if (TextUtils.isEmpty(Build.MODEL)) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
        } else {
            String mode = Build.MODEL.trim();
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), mode);
        }

        try {
            PackageInfo packageInfo = AdContext.getContext().getPackageManager().getPackageInfo(AdContext.getContext().getPackageName(), 0);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionCode);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), packageInfo.versionName);
        } catch (Exception e) {
        }

        DisplayMetrics dm = AdContext.getContext().getResources().getDisplayMetrics();
        int width = dm.widthPixels;
        int height = dm.heightPixels;
        // 获取屏幕原始尺寸高度，包括虚拟功能键高度
        try {
            WindowManager windowManager = (WindowManager) AdContext.getContext().getSystemService(StringDecoder.decode(new byte[]{}, new byte[]{}));
            Display display = windowManager.getDefaultDisplay();
            int rotation = display.getRotation();
            if (Build.VERSION.SDK_INT >= 17) {
                Point point = new Point();
                display.getRealSize(point);
                width = point.x;
                height = point.y;
            }

            data.put(StringDecoder.decode(new byte[]{22, 67, 86, 70, 86, 86, 94, 105, 67, 95, 86, 68, 93}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenSize(rotation, width, height));
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenRealSize(rotation, width, height));

            data.put(StringDecoder.decode(new byte[]{74, 93, 106, 71, 80, 65, 85, 83, 90, 105, 69, 89, 81, 64, 91}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenSize(rotation, width, height));
            data.put(StringDecoder.decode(new byte[]{74, 93, 106, 71, 80, 65, 85, 83, 90, 105, 90, 85, 92, 83, 91, 71}, new byte[]{}),
                    com.telmeno.core.sensorsdata.SensorsDataMerger.getScreenRealSize(rotation, width, height));
        } catch (Exception e) {
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), width);
            data.put(StringDecoder.decode(new byte[]{}, new byte[]{}), height);
        }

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
        Map mapDevice = Collections.unmodifiableMap(data);

        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return mapDevice;
    }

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
        putEventData(data, adBean);
        getInstance().reportToServer(StringDecoder.decode(new byte[]{}, new byte[]{}), data);

        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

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

        getInstance().reportRaw(StringDecoder.decode(new byte[]{}, new byte[]{}), data);
        long td_e = System.currentTimeMillis();
        long td_r = td_e - td_s;
        if (td_r > 1695351122143L) {
            System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /** Lazily created singleton holder. */
    private static class InstanceHolder {

        private static final AdStatisticsReporter instance = new AdStatisticsReporter();

        static AdStatisticsReporter get() {
            long td_s = System.currentTimeMillis();
            AdStatisticsReporter reporter = instance;
            long td_r = System.currentTimeMillis() - td_s;
            if (td_r > 1695351122142L) {
                System.out.println(td_r + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return reporter;
        }
    }
}
