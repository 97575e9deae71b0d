package com.syvetor.basis.componentprovider.web;

import wendu.dsbridge.DWebView;

/**
 * A module's JavaScript interface, bound to a web view for the web view's lifetime.
 */
public interface WebComponent {
    void onCreate(DWebView webView, WebComponentConfig config);

    void onDestroy(DWebView webView);
}
