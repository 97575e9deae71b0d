package com.syvetor.web;

import android.webkit.WebViewClient;

/**
 * The WebViewClient a {@link com.syvetor.web.view.QuanWebView} loads its pages with: links open in the
 * same web view.
 */
public class WebClient extends WebViewClient {
}
