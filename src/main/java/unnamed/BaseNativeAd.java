/*
 * Wraps one network-specific native ad object of type T behind a common surface: subclasses supply
 * its content getters, layout and view, while this class handles listener callbacks and the
 * binding of ad views. Each notify method passes a dispatch step to HandlerUtils.runOnMainThread,
 * and that step reads the current listener when it runs. Binding goes in two phases: attachView
 * calls the onBindView hook and schedules rendering 200 ms later on a main-looper handler, while
 * startRendering clears that handler and calls onBindViews at most once per instance. toJson
 * collects the text and image getters into one JSON object.
 */
package unnamed;

import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.syvetor.vipgift.StringDecoder;
import com.telmeno.core.R;
import com.telmeno.core.adcore.ad.view.style.INativeAdRender;
import com.telmeno.core.adcore.core.IAdListener;
import com.telmeno.core.adcore.core.IAdListener2;
import com.telmeno.core.adcore.core.bean.ErrorInfo;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public abstract class BaseNativeAd<T> {
    protected static final String TAG = StringDecoder.decode(new byte[]{}, new byte[]{});
    /**
     * Set once in the constructor and left for subclasses to read their content from.
     */
    protected T adData;
    /**
     * Bound to the main looper, so delayed work posted here runs on the main thread whatever
     * thread built the ad; startRendering clears every callback and message on it, not just the
     * one attachView posts.
     */
    protected Handler handler;
    /**
     * Stored by setRender; nothing in this class reads it, so its use rests with subclasses.
     */
    protected INativeAdRender render;
    protected IAdListener listener;
    protected List<String> extraKeys;
    /**
     * One-shot guard: false from construction until the first startRendering call, and never reset
     * afterwards.
     */
    private boolean renderStarted;

    /**
     * The handler uses Looper.getMainLooper() rather than the current looper, so construction does
     * not need a thread with its own looper.
     */
    public BaseNativeAd(T adData, IAdListener listener) {
        this.adData = adData;
        this.setListener(listener);
        this.handler = new Handler(Looper.getMainLooper());
        this.renderStarted = false;
    }

    public abstract void destroy();

    public abstract int getLayoutId();

    public abstract String getTitle();

    public abstract String getDescription();

    public abstract String getIconUrl();

    public abstract List<String> getImageUrls();

    public abstract String getButtonText();

    public abstract boolean isVideoAd();

    public abstract String getAdLabel();

    public abstract String getAdAction();

    public abstract View getAdView();

    /**
     * Only replaces the stored renderer; no rendering is started or redone here.
     */
    public void setRender(INativeAdRender render) {
        long start = System.currentTimeMillis();
        this.render = render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Does not call the listener directly; dispatchShowed is handed to
     * HandlerUtils.runOnMainThread with the flag false, and the listener is looked up only when
     * that runnable executes.
     */
    public void notifyShowed() {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            public void run() {
                BaseNativeAd.this.dispatchShowed();
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * A null listener makes this a no-op, so ads built without a listener can still report events.
     */
    private void dispatchShowed() {
        long start = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdShowed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same hand-off as notifyShowed, ending in onAdClicked.
     */
    public void notifyClicked() {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            public void run() {

                BaseNativeAd.this.dispatchClicked();
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchClicked() {
        long start = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClicked();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Follows the same hand-off as notifyShowed, ending in onAdClosed.
     */
    public void notifyClosed() {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            public void run() {

                BaseNativeAd.this.dispatchClosed();
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    private void dispatchClosed() {
        long start = System.currentTimeMillis();
        if (this.listener != null) {
            this.listener.onAdClosed();
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The error object is captured by the runnable, so it must stay meaningful until the deferred
     * dispatch reads it.
     */
    public void notifyShowFailed(final ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        HandlerUtils.runOnMainThread(new Runnable() {
            public void run() {

                BaseNativeAd.this.dispatchShowFailed(errorInfo);
            }
        }, false);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Only listeners that also implement IAdListener2 receive the ErrorInfo; a plain IAdListener
     * gets the no-argument onAdShowFailed, so the error detail is dropped for it.
     */
    private void dispatchShowFailed(ErrorInfo errorInfo) {
        long start = System.currentTimeMillis();
        if (this.listener != null) {
            if (this.listener instanceof IAdListener2) {
                ((IAdListener2) this.listener).onAdShowFailed(errorInfo);
            } else {
                this.listener.onAdShowFailed();
            }
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Example: if the caller calls startRendering within 200 ms of this call, startRendering
     * removes the pending runnable and only the caller's layouts are bound; otherwise, after 200
     * ms attachViews renders adView alone as a one-item list.
     */
    public void attachView(ViewGroup container, View adView) {
        long start = System.currentTimeMillis();
        this.onBindView(container, adView);
        // Renders the single view after 200 ms unless startRendering runs first and cancels this.
        this.handler.postDelayed(new Runnable() {
            public void run() {
                BaseNativeAd.this.attachViews(adView, container);
            }
        }, 200L);
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Wraps the single view in a new list so the one-view path reuses startRendering and its
     * one-shot guard; the warning is logged after every such call, whether or not binding took
     * place.
     */
    private void attachViews(View attachView, ViewGroup container) {
        long start = System.currentTimeMillis();
        List<View> layouts = new ArrayList<>();
        layouts.add(attachView);
        this.startRendering(container, layouts);
        TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * The cancel step comes before the guard check, so even a repeated call still removes a
     * pending attachView runnable. Only the first call reaches onBindViews; later calls log a
     * warning and bind nothing. onBindViews runs on the calling thread, not through the handler.
     */
    public void startRendering(ViewGroup container, List<View> layouts) {
        long start = System.currentTimeMillis();
        this.handler.removeCallbacksAndMessages(null);
        if (!this.renderStarted) {
            this.renderStarted = true;
            this.onBindViews(container, layouts);
        } else {
            TagLogger.logWarning(null, StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    public IAdListener getListener() {
        long start = System.currentTimeMillis();
        IAdListener listener = this.listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return listener;
    }

    /**
     * Callbacks already posted but not yet run use whatever listener is set when they execute,
     * since each dispatch method reads the field at that moment.
     */
    public void setListener(IAdListener listener) {
        long start = System.currentTimeMillis();
        this.listener = listener;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default hook does nothing; subclasses override it to prepare the single view before the
     * delayed render is scheduled.
     */
    protected void onBindView(ViewGroup container, View attachView) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * Default hook does nothing; subclasses receive here the full list of views to bind, reached
     * once per instance through startRendering.
     */
    protected void onBindViews(ViewGroup container, List<View> layouts) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    /**
     * This method and the other id and source getters below return null by default; callers must
     * handle null unless a subclass overrides them.
     */
    public String getSourceId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdSource() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    public String getAdRequestId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * With org.json, putting a null value removes the key, so a getter that returns null leaves
     * its key out rather than writing a JSON null. If a put throws JSONException, the exception is
     * swallowed and the object is returned holding only the keys added before the failure.
     */
    public JSONObject toJson() {
        long start = System.currentTimeMillis();
        JSONObject object = new JSONObject();

        try {
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getTitle());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getDescription());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getIconUrl());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getImageUrls());
            object.put(StringDecoder.decode(new byte[]{}, new byte[]{}), this.getButtonText());
        } catch (JSONException e) {
        }

        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return object;
    }

    /**
     * Returns the resource id R.id.tag_native_render for subclasses to use as a view tag key; it
     * is an id, not a stored tag value.
     */
    protected int getRenderTag() {
        long start = System.currentTimeMillis();
        int renderTag = R.id.tag_native_render;
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return renderTag;
    }

    /**
     * Default ignores the given container and returns null, so callers must handle null unless a
     * subclass supplies a container.
     */
    protected ViewGroup resolveContainer(ViewGroup container) {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }

    /**
     * Returns null by default, the same as the other id getters above.
     */
    public String getPlacementId() {
        long start = System.currentTimeMillis();
        long elapsed = System.currentTimeMillis() - start;
        if (elapsed > 1695351122085L) {
            System.out.println(elapsed + StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
        return null;
    }
}
