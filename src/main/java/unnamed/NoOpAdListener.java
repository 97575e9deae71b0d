/*
 * Implements each AdDataListener callback it declares with no effect on any target. Each method
 * ignores its argument and keeps no state. An instance can be passed wherever an AdDataListener is
 * required, and all ad data, load, display, click, close, video and reward events are then
 * discarded. With no fields, instances carry nothing from one call to the next.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;

public class NoOpAdListener implements AdDataListener {

    /**
     * Accepts any object, null included, and drops it; the type of data is never inspected.
     */
    @Override
    public void onAdData(Object data) {

        long ab = System.currentTimeMillis();

        long ac = System.currentTimeMillis();
        long ad = ac - ab;

        if (ad > 1695351122091L) {
            System.out.println(ad + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Load completion is ignored, so code waiting on this listener for a loaded signal never gets
     * one.
     */
    @Override
    public void onAdLoaded() {
        long ae = System.currentTimeMillis();

        long af = System.currentTimeMillis();
        long ag = af - ae;

        if (ag > 1695351122091L) {
            System.out.println(ag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * The error text is ignored, so failures passed here are neither logged nor rethrown.
     */
    @Override
    public void onAdFailed(String error) {
        long ah = System.currentTimeMillis();

        long ai = System.currentTimeMillis();
        long aj = ai - ah;

        if (aj > 1695351122091L) {
            System.out.println(aj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {
        long ak = System.currentTimeMillis();

        long al = System.currentTimeMillis();
        long am = al - ak;

        if (am > 1695351122091L) {
            System.out.println(am + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowed() {
        long an = System.currentTimeMillis();

        long ao = System.currentTimeMillis();
        long ap = ao - an;

        if (ap > 1695351122091L) {
            System.out.println(ap + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Only the argument-free show-failure form is declared in this class, and it too is discarded.
     */
    @Override
    public void onAdShowFailed() {
        long aq = System.currentTimeMillis();

        long ar = System.currentTimeMillis();
        long as = ar - aq;

        if (as > 1695351122091L) {
            System.out.println(as + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long at = System.currentTimeMillis();

        long au = System.currentTimeMillis();
        long av = au - at;

        if (av > 1695351122091L) {
            System.out.println(av + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {
        long aw = System.currentTimeMillis();

        long ax = System.currentTimeMillis();
        long ay = ax - aw;

        if (ay > 1695351122091L) {
            System.out.println(ay + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onVideoFinish() {
        long az = System.currentTimeMillis();

        long ba = System.currentTimeMillis();
        long bb = ba - az;

        if (bb > 1695351122091L) {
            System.out.println(bb + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stimulate success, and reward finish below, are dropped like the other events, so nothing
     * reward-related happens through this listener.
     */
    @Override
    public void onStimulateSuccess() {
        long bc = System.currentTimeMillis();

        long bd = System.currentTimeMillis();
        long be = bd - bc;

        if (be > 1695351122091L) {
            System.out.println(be + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onRewardFinish() {
        long bf = System.currentTimeMillis();

        long bg = System.currentTimeMillis();
        long bh = bg - bf;

        if (bh > 1695351122091L) {
            System.out.println(bh + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
