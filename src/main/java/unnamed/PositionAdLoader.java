/*
 * Turns the outcome of a position config load into a single ad id, delivered on the main thread to
 * an AbstractPositionCallback. A successful config yields the ad id of its first ad entry. A null
 * or empty config, or a reported load failure, goes through notifyFailure instead. That path still
 * reports success with the fallback id from setAdId when that id is non-empty, and reports the
 * failure otherwise. setLogTag and setAdId should be called before the loader receives its
 * callbacks, since both fields are read while they run.
 */
package unnamed;

import android.text.TextUtils;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.ad.data.PositionConfigBean;
import com.telmeno.core.adcore.core.AdContext;
import com.telmeno.core.statistics.StatisticsReporter;

public final class PositionAdLoader implements PositionLoadCallback {
    /**
     * May be null. In that case results are only logged, and load failures only reported; nothing
     * is delivered.
     */
    private final AbstractPositionCallback callback;
    private final String positionId;
    private String logTag;
    /**
     * Fallback ad id from setAdId. onConfigLoaded never writes it, because its local adId shadows
     * this field.
     */
    private String adId;

    public PositionAdLoader(String positionId, AbstractPositionCallback callback) {
        this.positionId = positionId;
        this.callback = callback;
    }

    @Override
    public void onConfigLoaded(PositionConfigBean configBean) {
        long al = System.currentTimeMillis();

        // Short-circuit order matters: getAdConfig is only called on a non-null bean, and isEmpty
        // only on a non-null list. For example, a bean whose ad config list is empty fails with
        // code -1.
        if (configBean == null || configBean.getAdConfig() == null || configBean.getAdConfig().isEmpty()) {
            TagLogger.logError(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));
            notifyFailure(-1, StringDecoder.decode(new byte[]{}, new byte[]{}));
            long am = System.currentTimeMillis();
            long an = am - al;

            if (an > 1695351122092L) {
                System.out.println(an + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        TagLogger.logDebug(logTag, positionId + StringDecoder.decode(new byte[]{}, new byte[]{}));

        // Only index 0 is used, so with three ad entries the other two are ignored. The final
        // local lets the posted Runnable capture the value.
        final String adId = configBean.getAdConfig().get(0).getAdId();
        if (callback != null) {
            // Delivery is posted, so onAdId runs later on the main thread, after onConfigLoaded
            // has returned.
            HandlerUtils.postToMainThread(new Runnable() {
                @Override
                public void run() {
                    long ab = System.currentTimeMillis();

                    callback.onAdId(adId);

                    long ac = System.currentTimeMillis();
                    long ad = ac - ab;

                    if (ad > 1695351122092L) {
                        System.out.println(ad + StringDecoder.decode(new byte[]{}, new byte[]{}));
                    }

                }
            });
        }

        long ao = System.currentTimeMillis();
        long ap = ao - al;

        if (ap > 1695351122092L) {
            System.out.println(ap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onLoadFailed(int code, String message) {
        long aq = System.currentTimeMillis();

        // Logs the failure and records it with the statistics reporter first, even when a fallback
        // id below turns it into a success.
        TagLogger.logError(logTag, positionId + message);
        StatisticsReporter.getInstance(AdContext.getContext()).reportError(3, positionId, "", "", message);

        notifyFailure(code, message);

        long ar = System.currentTimeMillis();
        long as = ar - aq;

        if (as > 1695351122092L) {
            System.out.println(as + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Shared failure path for empty configs and load errors. A null callback ends it with nothing
     * posted.
     */
    private void notifyFailure(final int code, final String message) {
        long at = System.currentTimeMillis();

        if (callback == null) {
            long bb = System.currentTimeMillis();
            long bc = bb - at;

            if (bc > 1695351122092L) {
                System.out.println(bc + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

            return;
        }

        HandlerUtils.postToMainThread(new Runnable() {
            @Override
            public void run() {
                long aq = System.currentTimeMillis();

                // The adId field is read when the Runnable runs, not when it is posted, so a
                // setAdId call in between changes the outcome. TextUtils.isEmpty treats null and
                // "" alike. With no fallback the callback gets onLoadFailed(code, message); after
                // setAdId("x") it gets onAdId("x"), and the code and message are dropped.
                if (TextUtils.isEmpty(adId)) {
                    callback.onLoadFailed(code, message);
                } else {
                    callback.onAdId(adId);
                }

                long ar = System.currentTimeMillis();
                long as = ar - aq;

                if (as > 1695351122092L) {
                    System.out.println(as + StringDecoder.decode(new byte[]{}, new byte[]{}));
                }

            }
        });

        long bd = System.currentTimeMillis();
        long be = bd - at;

        if (be > 1695351122092L) {
            System.out.println(be + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Tag passed to TagLogger, null until this is called.
     */
    public void setLogTag(String logTag) {
        long bf = System.currentTimeMillis();

        this.logTag = logTag;

        long bg = System.currentTimeMillis();
        long bh = bg - bf;

        if (bh > 1695351122092L) {
            System.out.println(bh + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    public void setAdId(String adId) {
        long bi = System.currentTimeMillis();

        this.adId = adId;

        long bj = System.currentTimeMillis();
        long bk = bj - bi;

        if (bk > 1695351122092L) {
            System.out.println(bk + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Callback base for PositionAdLoader: results arrive through onAdId, and the raw config
     * callback is closed off.
     */
    public static abstract class AbstractPositionCallback implements PositionLoadCallback {

        public abstract void onAdId(String adId);

        /**
         * Final and empty, so subclasses cannot react to the raw config. PositionAdLoader never
         * calls it and delivers onAdId instead.
         */
        @Deprecated
        @Override
        public final void onConfigLoaded(PositionConfigBean configBean) {
            long bl = System.currentTimeMillis();

            long bm = System.currentTimeMillis();
            long bn = bm - bl;

            if (bn > 1695351122092L) {
                System.out.println(bn + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }

        /**
         * The default ignores failures. Override it to react when no ad id, not even a fallback,
         * is available.
         */
        @Override
        public void onLoadFailed(int code, String message) {
            long bo = System.currentTimeMillis();

            long bp = System.currentTimeMillis();
            long bq = bp - bo;

            if (bq > 1695351122092L) {
                System.out.println(bq + StringDecoder.decode(new byte[]{}, new byte[]{}));
            }

        }
    }

}
