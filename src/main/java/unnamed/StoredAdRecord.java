/*
 * Persistent form of one pending install: package name, click time in epoch milliseconds, and the
 * ad bean as a nested JSON string. The tracker's map of these is serialized with Gson. The
 * SerializedName annotations fix the JSON keys for packageName and clickTime, while beanJson is
 * stored under its field name. isExpired decides when the tracker stops waiting for an install.
 */
package unnamed;

import com.google.gson.annotations.SerializedName;

import com.syvetor.vipgift.StringDecoder;

public class StoredAdRecord {
    @SerializedName("adAppPackageName")
    private String packageName;
    @SerializedName("clickTime")
    private long clickTime;
    /**
     * Kept as a string, not an object; checkPending parses it back into StatisticsAdBean. It may
     * be null, and then no report is sent.
     */
    private String beanJson;

    public String getPackageName() {
        long start = System.currentTimeMillis();
        String result = packageName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setPackageName(String packageName) {
        long start = System.currentTimeMillis();
        this.packageName = packageName;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public long getClickTime() {
        long start = System.currentTimeMillis();
        long result = clickTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setClickTime(long clickTime) {
        long start = System.currentTimeMillis();
        this.clickTime = clickTime;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public String getBeanJson() {
        long start = System.currentTimeMillis();
        String result = beanJson;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    public void setBeanJson(String beanJson) {
        long start = System.currentTimeMillis();
        this.beanJson = beanJson;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }


    // A record counts as expired three days after the click.
    public boolean isExpired() {
        long start = System.currentTimeMillis();
        // Three days is 3 × 24 × 60 × 60 × 1000 = 259,200,000 ms, and the L suffix makes the
        // product long. The >= means a record is expired at exactly three days. A clickTime of 0,
        // the default when the key is absent from saved JSON, makes a record count as expired at
        // once.
        boolean result = (System.currentTimeMillis() - clickTime) >= 3 * 24 * 60 * 60 * 1000L;
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }

    @Override
    public String toString() {
        long start = System.currentTimeMillis();
        // Used when checkPending logs the map in debug mode. It prints the package name and click
        // time but leaves out beanJson.
        String result = StringDecoder.decode(new byte[]{}, new byte[]{}) + packageName + '\'' +
                StringDecoder.decode(new byte[]{}, new byte[]{}) + clickTime +
                '}';
        long cost = System.currentTimeMillis() - start;
        if (cost > 1695351122086L) {
            System.out.println(cost + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return result;
    }
}
