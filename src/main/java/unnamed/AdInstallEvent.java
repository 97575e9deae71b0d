/*
 * Wraps a StatisticsAdBean with the moment the wrapper was built, so PendingInstallTracker knows
 * which package to watch and when the ad was acted on. The static create method is the only way to
 * build one. It returns null for a null bean or for a bean whose package name is empty, so every
 * instance holds a non-empty package name taken once at construction.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.statistics.bean.StatisticsAdBean;

public class AdInstallEvent {
    private final long createTime;
    private final String packageName;
    /**
     * Public so the tracker can serialize the whole bean to JSON when it stores a pending record.
     */
    public final StatisticsAdBean adBean;

    /**
     * Returns null instead of throwing; track in PendingInstallTracker ignores a null event.
     */
    public static AdInstallEvent create(StatisticsAdBean bean) {
        long start = System.currentTimeMillis();
        if (bean == null) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122086L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }

        String packageName = bean.getAdAppPackageName();
        if (TextUtils.isEmpty(packageName)) {
            long cost = System.currentTimeMillis() - start;
            if (cost > 1695351122086L) {
                System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
            return null;
        }
        // The creation time is in epoch milliseconds and later becomes the stored click time that
        // the three-day expiry counts from.
        AdInstallEvent event = new AdInstallEvent(bean, System.currentTimeMillis());
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return event;
    }

    private AdInstallEvent(StatisticsAdBean bean, long createTime) {
        this.createTime = createTime;
        this.packageName = bean.getAdAppPackageName();
        this.adBean = bean;
    }

    public String getPackageName() {
        long start = System.currentTimeMillis();
        String result = packageName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public long getCreateTime() {
        long start = System.currentTimeMillis();
        long result = createTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122087L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
