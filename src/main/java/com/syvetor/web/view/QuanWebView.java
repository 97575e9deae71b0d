/*
 * Both constructors only build the frame. The container and DWebView exist only after initView,
 * and setWebClient, getWebView and loadUrl rely on that call having happened first. The lifecycle
 * methods check jsBridge for null, so they do nothing before initView. After onDestroy has cleared
 * the field, a second onDestroy also does nothing.
 */
package com.syvetor.web.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;

import com.syvetor.web.WebClient;

import wendu.dsbridge.DWebView;

/**
 * A frame holding a transparent JS-bridge web view (in {@link #containerView}) over the frame's own children;
 * {@link #initView()} creates the web view, the hosting fragment forwards its lifecycle.
 */
public class QuanWebView extends FrameLayout {

    protected final String TAG = getClass().getSimpleName();

    // 网页所在容器
    protected FrameLayout containerView;

    protected DWebView jsBridge;

    public QuanWebView(Context context) {
        super(context);
    }

    public QuanWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initView() {
        containerView = new FrameLayout(getContext());
        jsBridge = new DWebView(getContext());
        // 页面透明处可见下层的原生视图
        jsBridge.setBackgroundColor(Color.TRANSPARENT);
        // Both layers use MATCH_PARENT, so the web view covers the whole frame. The container
        // itself stays in the frame after onDestroy; only the web view is removed from it.
        containerView.addView(jsBridge, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        addView(containerView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void setWebClient(WebClient client) {
        jsBridge.setWebViewClient(client);
    }

    public WebView getWebView() {
        return jsBridge;
    }

    public void loadUrl(String url) {
        jsBridge.loadUrl(url);
    }

    public void onResume() {
        if (jsBridge != null) {
            jsBridge.onResume();
        }
    }

    public void onPause() {
        if (jsBridge != null) {
            jsBridge.onPause();
        }
    }

    public void onDestroy() {
        if (jsBridge != null) {
            // The web view is detached from its container before destroy is called. The field is
            // then nulled so later lifecycle calls skip it.
            containerView.removeView(jsBridge);
            jsBridge.destroy();
            jsBridge = null;
        }
    }
}
