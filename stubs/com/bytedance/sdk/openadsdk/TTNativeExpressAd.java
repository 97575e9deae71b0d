package com.bytedance.sdk.openadsdk;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 * Stand-in for the CSJ SDK express (SDK-rendered) ad (the SDK is not served by the registry). render reports success
 * on the main thread with a plain view naming the code id, sized as the request asked; attaching the view is the
 * show; a tap is a click. showInteractionExpressAd shows it as an interstitial: shown, then dismissed.
 */
public class TTNativeExpressAd extends CsjAd {
    private ExpressAdInteractionListener listener;
    private TTAdDislike.DislikeInteractionCallback dislikeCallback;
    private boolean canInterruptVideoPlay;
    private View expressView;

    public TTNativeExpressAd(Context context, AdSlot slot) {
        super(context, slot);
    }

    public void setExpressInteractionListener(ExpressAdInteractionListener listener) {
        this.listener = listener;
    }

    public void setDislikeCallback(Activity activity, TTAdDislike.DislikeInteractionCallback callback) {
        this.dislikeCallback = callback;
    }

    public void setCanInterruptVideoPlay(boolean can) {
        this.canInterruptVideoPlay = can;
    }

    public View getExpressAdView() {
        if (expressView == null) {
            expressView = plainView(context);
            expressView.setOnClickListener(v -> {
                if (listener != null) {
                    listener.onAdClicked(v, 0);
                }
            });
            expressView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                    if (!shown && listener != null) {
                        shown = true;
                        listener.onAdShow(v, 0);
                    }
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                }
            });
        }
        return expressView;
    }

    public void render() {
        View view = getExpressAdView();
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onRenderSuccess(view, slot.getExpressViewAcceptedWidth(), slot.getExpressViewAcceptedHeight());
            }
        });
    }

    public void showInteractionExpressAd(Activity activity) {
        View view = getExpressAdView();
        mainHandler.post(() -> {
            if (listener == null) {
                return;
            }
            shown = true;
            listener.onAdShow(view, 0);
            if (listener instanceof AdInteractionListener) {
                ((AdInteractionListener) listener).onAdDismiss();
            }
        });
    }

    public void destroy() {
        mainHandler.removeCallbacksAndMessages(null);
        expressView = null;
    }

    /** Events of an express ad. */
    public interface ExpressAdInteractionListener {
        void onAdClicked(View view, int type);

        void onAdShow(View view, int type);

        void onRenderFail(View view, String msg, int code);

        void onRenderSuccess(View view, float width, float height);
    }

    /** Events of an express ad shown as an interstitial. */
    public interface AdInteractionListener extends ExpressAdInteractionListener {
        void onAdDismiss();
    }
}
