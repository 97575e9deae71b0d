/*
 * Opens a web address in a full-window WebView. start() packs the address and title into the
 * launching intent. onCreate reads them back, shows the title through showTitle, which a subclass
 * may override, and then loads the page.
 */
package com.telmeno.core.adcore.web;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A plain page that shows a web address (extra {@link #KEY_URL}) with its title (extra {@link #KEY_TITLE}).
 */
public class CommonWebViewActivity extends Activity {

    public static final String KEY_URL = "url";
    public static final String KEY_TITLE = "title";

    public static void start(Context context, String url, String title) {
        Intent intent = new Intent(context, CommonWebViewActivity.class);
        intent.putExtra(KEY_URL, url);
        intent.putExtra(KEY_TITLE, title);
        // A context that is not an activity has no task to start into, so Android requires
        // FLAG_ACTIVITY_NEW_TASK; when started from an activity, the page joins that activity's
        // task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        WebView webView = new WebView(this);
        // A plain WebViewClient keeps the links the page follows inside this WebView rather than
        // handing them to an outside browser.
        webView.setWebViewClient(new WebViewClient());
        setContentView(webView);
        showTitle(getIntent().getStringExtra(KEY_TITLE));
        String url = getIntent().getStringExtra(KEY_URL);
        // A missing or empty address leaves the page blank.
        if (!TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Shows the page's title in the window's title. */
    protected void showTitle(String title) {
        if (!TextUtils.isEmpty(title)) {
            setTitle(title);
        }
    }
}
