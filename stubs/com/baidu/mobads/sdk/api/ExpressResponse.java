package com.baidu.mobads.sdk.api;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

/**
 * Stand-in for the Baidu SDK express (SDK-rendered) ad (the SDK is not served by the registry): render builds a
 * plain view naming the position and reports success on the main thread; attaching it is the exposure; a tap is a
 * click.
 */
public class ExpressResponse extends BaiduAd {
    private final Context context;
    private ExpressInteractionListener listener;
    private View adView;
    private boolean exposed;

    public ExpressResponse(Context context, String positionId) {
        super(positionId);
        this.context = context;
    }

    public void setInteractionListener(ExpressInteractionListener listener) {
        this.listener = listener;
    }

    public void bindInteractionActivity(Activity activity) {
    }

    public int getStyleType() {
        return 0;
    }

    public boolean isAdAvailable() {
        return hasPosition();
    }

    public View getExpressAdView() {
        return adView;
    }

    public void render() {
        TextView view = new TextView(context);
        view.setText(positionId);
        view.setOnClickListener(v -> {
            if (listener != null) {
                listener.onAdClick();
            }
        });
        view.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
            @Override
            public void onViewAttachedToWindow(View v) {
                if (!exposed && listener != null) {
                    exposed = true;
                    listener.onAdExposed();
                }
            }

            @Override
            public void onViewDetachedFromWindow(View v) {
            }
        });
        adView = view;
        mainHandler.post(() -> {
            if (listener != null) {
                listener.onAdRenderSuccess(view, 0f, 0f);
            }
        });
    }

    /** Events of a rendered express ad. */
    public interface ExpressInteractionListener {
        void onAdClick();

        void onAdExposed();

        void onAdRenderFail(View view, String reason, int code);

        void onAdRenderSuccess(View view, float width, float height);

        void onAdUnionClick();
    }
}
