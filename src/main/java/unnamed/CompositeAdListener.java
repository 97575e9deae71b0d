/*
 * Fans each ad lifecycle event out to an optional primary listener first and then to every
 * non-null listener in a list, in list order. Events that exist only on IAdListener2 (stimulate
 * failure, extra reward) reach only targets that implement IAdListener2. The ErrorInfo form of
 * show failure falls back to the no-argument form for plain IAdListener targets. The no-argument
 * show failure is wrapped in an ErrorInfo and sent through that same overload, so both entry
 * points share one dispatch path. The primary listener can be replaced at any time with
 * setPrimaryListener, while the list reference is fixed at construction.
 */
package unnamed;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;
import com.telmeno.core.adcore.core.bean.ExtraRewardInfo;

import java.util.List;

public class CompositeAdListener implements IAdListener2 {
    /**
     * Secondary targets, notified after the primary one. A null list leaves only the primary to be
     * notified, and null entries are skipped. The constructor stores the caller's list itself
     * rather than a copy, so later changes the caller makes to it are seen by the next event.
     */
    private final List<IAdListener> listeners;

    /**
     * Notified first on each event, and null means no primary. It is not final so that
     * setPrimaryListener can swap it after construction.
     */
    private IAdListener primaryListener;
    /**
     * Replaces the primary target for events dispatched after this call. Passing null stops
     * primary notification and leaves the list untouched.
     */
    public void setPrimaryListener(IAdListener l) {
        long x = System.currentTimeMillis();

        primaryListener = l;

        long y = System.currentTimeMillis();
        long z = y - x;

        if (z > 1695351122091L) {
            System.out.println(z + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Builds a composite with no primary target, so only list entries receive events until
     * setPrimaryListener is called.
     */
    public CompositeAdListener(List<IAdListener> ls) {
        this(null, ls);
    }
    /**
     * Either argument may be null; the dispatch methods check both before use.
     */
    public CompositeAdListener(IAdListener extra, List<IAdListener> ls) {
        primaryListener = extra;
        listeners = ls;
    }

    @Override
    public void onAdLoaded() {
        long a = System.currentTimeMillis();

        // Reads the field once so that the null check and the call use the same reference, even if
        // setPrimaryListener runs in between.
        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdLoaded();
        }
        if (listeners != null) {
            // Iterates in list order. An exception thrown by one listener propagates out of this
            // method, and the remaining listeners are not notified of this event.
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdLoaded();
                }
            }

        }

        long b = System.currentTimeMillis();
        long c = b - a;

        if (c > 1695351122091L) {
            System.out.println(c + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdFailed(String error) {
        long d = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdFailed(error);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdFailed(error);
                }
            }

        }

        long e = System.currentTimeMillis();
        long f = e - d;

        if (f > 1695351122091L) {
            System.out.println(f + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClicked() {

        long g = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdClicked();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdClicked();
                }
            }

        }

        long h = System.currentTimeMillis();
        long i = h - g;

        if (i > 1695351122091L) {
            System.out.println(i + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowed() {

        long j = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdShowed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdShowed();
                }
            }

        }

        long k = System.currentTimeMillis();
        long l = k - j;

        if (l > 1695351122091L) {
            System.out.println(l + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdShowFailed() {
        long m = System.currentTimeMillis();

        // Wraps the argument-free failure in an ErrorInfo with code -500 and an empty message, so
        // IAdListener2 targets still receive an ErrorInfo.
        ErrorInfo error = new ErrorInfo();
        error.setCode(-500);
        error.setMessage("");
        // Delegates to the ErrorInfo overload. That overload calls plain IAdListener targets back
        // through their own no-argument onAdShowFailed, not through this class's.
        onAdShowFailed(error);

        long n = System.currentTimeMillis();
        long o = n - m;

        if (o > 1695351122091L) {
            System.out.println(o + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdClosed() {
        long p = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onAdClosed();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onAdClosed();
                }
            }

        }

        long q = System.currentTimeMillis();
        long r = q - p;

        if (r > 1695351122091L) {
            System.out.println(r + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onSkippedVideo() {

        long s = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onSkippedVideo();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onSkippedVideo();
                }
            }

        }

        long t = System.currentTimeMillis();
        long u = t - s;

        if (u > 1695351122091L) {
            System.out.println(u + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onVideoFinish() {
        long v = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onVideoFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onVideoFinish();
                }
            }

        }

        long w = System.currentTimeMillis();
        long x = w - v;

        if (x > 1695351122091L) {
            System.out.println(x + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Stimulate success is declared on plain IAdListener, so it reaches every non-null target,
     * unlike stimulate failure below.
     */
    @Override
    public void onStimulateSuccess() {
        long y = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onStimulateSuccess();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onStimulateSuccess();
                }
            }

        }

        long z = System.currentTimeMillis();
        long aa = z - y;

        if (aa > 1695351122091L) {
            System.out.println(aa + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onStimulateFail(ErrorInfo errorInfo) {

        long ab = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        // Only targets implementing IAdListener2 are told. Plain IAdListener targets, including a
        // plain primary, never see this event.
        if (primary != null && primary instanceof IAdListener2) {
            ((IAdListener2)primary).onStimulateFail(errorInfo);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null && l instanceof IAdListener2) {
                    ((IAdListener2)l).onStimulateFail(errorInfo);
                }
            }
        }

        long ac = System.currentTimeMillis();
        long ad = ac - ab;

        if (ad > 1695351122091L) {
            System.out.println(ad + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onRewardFinish() {

        long ae = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            primary.onRewardFinish();
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    l.onRewardFinish();
                }
            }

        }

        long af = System.currentTimeMillis();
        long ag = af - ae;

        if (ag > 1695351122091L) {
            System.out.println(ag + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    /**
     * Chooses per target: IAdListener2 targets receive the ErrorInfo, and other targets get the
     * no-argument callback, losing the code and message.
     */
    @Override
    public void onAdShowFailed(ErrorInfo errorInfo) {
        long ah = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        if (primary != null) {
            if (primary instanceof IAdListener2) {
                ((IAdListener2) primary).onAdShowFailed(errorInfo);
            } else {
                primaryListener.onAdShowFailed();
            }
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null) {
                    if (l instanceof IAdListener2) {
                        ((IAdListener2)l).onAdShowFailed(errorInfo);
                    } else {
                        l.onAdShowFailed();
                    }
                }

            }

        }

        long ai = System.currentTimeMillis();
        long aj = ai - ah;

        if (aj > 1695351122091L) {
            System.out.println(aj + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }

    @Override
    public void onAdExtraReward(ExtraRewardInfo data) {

        long ak = System.currentTimeMillis();

        IAdListener primary = primaryListener;
        // As with stimulate failure, extra-reward data reaches only IAdListener2 targets. With no
        // such target the event is dropped entirely.
        if (primary != null && primary instanceof IAdListener2) {
            ((IAdListener2)primary).onAdExtraReward(data);
        }
        if (listeners != null) {
            for (IAdListener l : listeners) {
                if (l != null && l instanceof IAdListener2) {
                    ((IAdListener2)l).onAdExtraReward(data);
                }
            }

        }

        long al = System.currentTimeMillis();
        long am = al - ak;

        if (am > 1695351122091L) {
            System.out.println(am + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }

    }
}
