/*
 * Registers with a DWebView as a WebComponent. onCreate, onDestroy and the JavaScript-callable
 * dramaHistory all have empty bodies, so a call from the page returns without invoking its
 * CompletionHandler.
 */
package com.syvetor.answer.web;

import android.webkit.JavascriptInterface;

import com.syvetor.basis.componentprovider.web.WebComponent;
import com.syvetor.basis.componentprovider.web.WebComponentConfig;

import org.json.JSONObject;

import wendu.dsbridge.CompletionHandler;
import wendu.dsbridge.DWebView;

public class AnswerWebInterface implements WebComponent {

    @Override
    public void onCreate(DWebView webView, WebComponentConfig config) {
    }

    @Override
    public void onDestroy(DWebView webView) {

    }

    @JavascriptInterface
    public void dramaHistory(JSONObject msg, CompletionHandler handler) {
    }
}
