/*
 * Applies shared WebView settings and offers helpers for URL routing, JSON posting, URL
 * normalizing, back navigation, teardown and running script snippets. setupWebView registers its
 * view through addWebView into a weak-referenced list, and setBlockNetworkImageForAll later walks
 * that same list; both drop cleared references while holding the class lock.
 * setupWebViewWithCallback applies a narrower set of settings, does not register the view and
 * forwards page events to a PageCallback. String constants come from StringDecoder.decode each
 * time a method runs.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.syvetor.basis.utils.TokenManager;
import com.syvetor.vipgift.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.lang.ref.WeakReference;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.json.JSONObject;

import wendu.dsbridge.DWebView;

/**
 * 统一优化 WebView设置 流程
 */
public class WebViewHelper {

    /**
     * Returned by encodeUrl when URLEncoder reports the charset as unsupported.
     */
    public static final String fallbackUrl = StringDecoder.decode(    
        new byte[]{},
        new byte[]{}    
    );
    /**
     * Guarded by the WebViewHelper.class lock and created lazily by the first addWebView, so it
     * stays null until a view is registered. Weak references let views be garbage collected, and
     * cleared entries are pruned on the next add or broadcast.
     */
    private static ArrayList<WeakReference<DWebView>> webViews;
    /**
     * Hooks called from the WebViewClient installed by setupWebViewWithCallback; returning true
     * from shouldOverrideUrl stops the WebView from loading that URL itself.
     */
    public interface PageCallback {
        void onPageFinished2(WebView webView, String url);

        boolean shouldOverrideUrl(WebView webView, String url);
    }

    /**
     * Full setup with file access, database storage and geolocation on; also registers the view
     * and binds a token through TokenManager. A null view returns at once, and null settings
     * return before registration, so such a view is never added to the list. context must be
     * non-null because it supplies the database directory.
     */
    public static void setupWebView(Context context, DWebView webView, boolean debug) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // This switch is static and applies to every WebView in the process, not only this
            // one.
            DWebView.setWebContentsDebuggingEnabled(debug);
        }
        webView.setWebChromeClient(new WebChromeClient());
        WebSettings settings = webView.getSettings();
        if (settings == null) {
            return;
        }
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAppCacheEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSupportZoom(true);//支持缩放
        settings.setBuiltInZoomControls(true);//启用缩放控制
        settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(true);
        settings.setAllowContentAccess(true);
        settings.setAllowFileAccessFromFileURLs(false);
        settings.setAllowUniversalAccessFromFileURLs(false);
        settings.setLoadsImagesAutomatically(true);
        settings.setCacheMode(WebSettings.LOAD_DEFAULT);
        settings.setSupportMultipleWindows(false);
        settings.setDatabaseEnabled(true);
        // getDir creates the private directory if it does not exist yet, so the path is always
        // usable.
        settings.setDatabasePath(context.getDir(StringDecoder.decode(new byte[]{}, new byte[]{}), Context.MODE_PRIVATE).getPath());
        settings.setGeolocationEnabled(true);

        addWebView(webView);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
       removeJavascriptInterfaces(webView);
        TokenManager.bindToken(webView);

        // Reads the user agent only after all settings are applied, and passes it to DeviceUtils.
        DeviceUtils.setCustomId(settings.getUserAgentString());
        settings.setMediaPlaybackRequiresUserGesture(false);
    }

    /**
     * Adds by identity, at most once per view. If the view is already present it returns before
     * pruning, so stale entries wait for a later call. Example: list [A, cleared, B]; adding B
     * returns early; adding C removes the cleared entry and gives [A, B, C].
     */
    public static void addWebView(DWebView webView) {
        if (webView == null) {
            return;
        }
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                webViews = new ArrayList<>();
            }
            // Stale entries are gathered first because removing during the for-each loop would
            // throw ConcurrentModificationException.
            ArrayList<WeakReference<DWebView>> toRemoveList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    toRemoveList.add(webViewWeakReference);
                } else {
                    DWebView rawWebView = webViewWeakReference.get();
                    if (rawWebView == null) {
                        toRemoveList.add(webViewWeakReference);
                    } else if (rawWebView == webView) {
                        return;
                    }
                }
            }
            webViews.removeAll(toRemoveList);
            webViews.add(new WeakReference<>(webView));
        }
    }


    /**
     * Unlike setupWebView it turns off file access, databases and geolocation, disables
     * overscroll, skips TokenManager and the registry, and replaces the view's WebViewClient.
     * callback may be null, in which case default loading behaviour applies.
     */
    public static void setupWebViewWithCallback(DWebView webView, boolean debug, PageCallback callback) {
        if (webView == null) {
            return;
        }
            webView.setOverScrollMode(View.OVER_SCROLL_NEVER);  //回弹效果

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                DWebView.setWebContentsDebuggingEnabled(debug);
            }
            webView.setWebChromeClient(new WebChromeClient());
            WebSettings settings = webView.getSettings();
            if (settings == null) {
                return;
            }
            settings.setJavaScriptEnabled(true);
            settings.setJavaScriptCanOpenWindowsAutomatically(true);
            settings.setAllowFileAccessFromFileURLs(false);
            settings.setAllowUniversalAccessFromFileURLs(false);
            settings.setAllowContentAccess(true);

            settings.setAppCacheEnabled(true);
            settings.setDomStorageEnabled(true);
            settings.setUseWideViewPort(true);
            settings.setLoadWithOverviewMode(true);
            settings.setSupportZoom(true);//支持缩放
            settings.setBuiltInZoomControls(true);//启用缩放控制
            settings.setDisplayZoomControls(false);
        settings.setAllowFileAccess(false);
            settings.setLoadsImagesAutomatically(true);
            settings.setCacheMode(WebSettings.LOAD_DEFAULT);
            settings.setSupportMultipleWindows(false);
            settings.setDatabaseEnabled(false);
        settings.setGeolocationEnabled(false);
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            removeJavascriptInterfaces(webView);

            DeviceUtils.setCustomId(settings.getUserAgentString());
            settings.setMediaPlaybackRequiresUserGesture(false);
            webView.setWebViewClient(new WebViewClient() {

                @Override
                public boolean shouldOverrideUrlLoading(WebView webView, String url) {
                    if (callback != null) {
                        // Only a true answer short-circuits; otherwise the default WebViewClient
                        // returns false and the WebView loads the URL normally.
                        if (callback.shouldOverrideUrl(webView, url)) {
                            return true;
                        }
                    }
                    return super.shouldOverrideUrlLoading(webView, url);
                }

                @Override
                public void onPageFinished(WebView webView, String url) {
                    if (callback != null) {
                        // The callback runs before the superclass handler.
                        callback.onPageFinished2(webView, url);
                    }
                    super.onPageFinished(webView, url);
                }
            });

    }

    /**
     * Sets image blocking on every live registered view and prunes cleared references the same way
     * addWebView does. Views set up only through setupWebViewWithCallback are never in the list
     * and are not affected.
     */
    public static void setBlockNetworkImageForAll(boolean flag) {
        synchronized (WebViewHelper.class) {
            if (webViews == null) {
                return;
            }
            ArrayList<WeakReference<DWebView>> toRemoveList = new ArrayList<>();
            for (WeakReference<DWebView> webViewWeakReference : webViews) {
                if (webViewWeakReference == null) {
                    toRemoveList.add(webViewWeakReference);
                } else {
                    DWebView rawWebView = webViewWeakReference.get();
                    if (rawWebView == null) {
                        toRemoveList.add(webViewWeakReference);
                    } else {
                        WebSettings settings = rawWebView.getSettings();
                        if (settings != null) {
                            settings.setBlockNetworkImage(flag);
                        }
                    }
                }
            }
            webViews.removeAll(toRemoveList);
        }
    }

    /**
     * From API 17 upward this returns without removing anything; the three removals run only on
     * older versions.
     */
    public static void removeJavascriptInterfaces(WebView webView) {
        if (webView == null) {
            return;
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return;
        }
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
        webView.removeJavascriptInterface(StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * url must be non-null. In the first branch a URL counts as handled only when it also ends
     * with the given suffix and startActivity does not throw. A URL that is not internal starts an
     * intent and is reported handled even if the launch throws. Internal URLs are reported handled
     * without any action.
     */
    public static boolean handleUrl(Context context, String url) {
        boolean isHandled = false;
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))
            || url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            if (url.endsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                try {
                    context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), (Uri.parse(url))));
                    isHandled = true;
                } catch (Exception e) {
                }
            }

        } else if (!isInternalUrl(url)) {
            try {
                context.startActivity(new Intent(StringDecoder.decode(new byte[]{}, new byte[]{}), (Uri.parse(url))));
            } catch (Exception e) {
            }
            isHandled = true;
        } else {
            isHandled = true;
        }
        return isHandled;
    }


    /**
     * Null counts as internal; otherwise true when the URL starts with any of the four prefixes.
     */
    private static boolean isInternalUrl(String url) {
        if (url == null) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        if (url.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            return true;
        }
        return false;
    }


    /**
     * Wraps postData under one key beside two fields set to 0, then posts the UTF-8 JSON body. If
     * a put throws, the stack trace is printed and the body keeps only the fields put before it.
     * webView must be non-null.
     */
    public static void postJson(WebView webView, String url, JSONObject postData) {
        JSONObject postObject = new JSONObject();
        try {
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), 0);
            postObject.put(StringDecoder.decode(new byte[]{}, new byte[]{}), postData);
        } catch (Exception e) {
            e.printStackTrace();
        }
        byte[] postBody = postObject.toString().getBytes(StandardCharsets.UTF_8);
        webView.postUrl(url, postBody);
    }

    /**
     * Detaches the view from its parent before destroying it; the parent is cast to ViewGroup. A
     * null view is ignored.
     */
    public static void destroyWebView(WebView webView) {
        if (webView != null) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.ICE_CREAM_SANDWICH_MR1) {
                ViewGroup parent = (ViewGroup) webView.getParent();
                if (parent != null) {
                    parent.removeView(webView);
                }
            }
            webView.removeAllViews();
            webView.destroy();
        }
    }

    /**
     * Skips null, empty or whitespace-only scripts; for example "  " trims to "" and nothing runs.
     * Any exception is printed and swallowed.
     */
    public static void evaluateJs(DWebView webView, String js) {
        try {
            if (webView != null && js != null && !TextUtils.isEmpty(js.trim())) {
                webView.evaluateJavascript(js);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    /**
     * True when either substring occurs; null gives false.
     */
    public static boolean containsMarker(String url) {
        return url != null && (url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})) || url.contains(StringDecoder.decode(new byte[]{}, new byte[]{})));
    }

    /**
     * url must be non-null. When the first prefix matches, another string is placed in front; the
     * result is returned as is if isValidUrl accepts it, otherwise it goes through encodeUrl.
     */
    public static String normalizeUrl(String url) {
        String tempUrl = url;
        if (tempUrl.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
            tempUrl = StringDecoder.decode(new byte[]{}, new byte[]{}) + tempUrl;
        }
        if (isValidUrl(tempUrl)) {
            return tempUrl;
        }
        return encodeUrl(tempUrl);
    }

    /**
     * The pattern is compiled on every call, and matches() requires the whole trimmed URL to fit,
     * not just part of it.
     */
    public static boolean isValidUrl(String url) {
        String regex = StringDecoder.decode(new byte[]{}, new byte[]{});
        Pattern p = Pattern.compile(regex.trim());
        Matcher m = p.matcher(url.trim());
        boolean isMatch = m.matches();
        return isMatch;
    }

    /**
     * Puts a prefix in front of the URLEncoder output, using a charset name from StringDecoder.
     */
    public static String encodeUrl(String url) {
        try {
            return StringDecoder.decode(new byte[]{}, new byte[]{}) + URLEncoder.encode(url, StringDecoder.decode(new byte[]{}, new byte[]{}));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        return fallbackUrl;
    }

    /**
     * Returns whether a back step happened, so a caller can handle back itself on false.
     */
    public static boolean goBackIfPossible(WebView webView) {
        boolean backAvailable = webView.canGoBack();
        if (backAvailable) {
            webView.goBack();
            return true;
        }
        return false;
    }

    /**
     * Each dispatch method passes its own event string to runJavascript.
     */
    public static void dispatchJsEventOne(DWebView webView) {
        runJavascript( webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchJsEventTwo(DWebView webView) {
        runJavascript( webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    public static void dispatchJsEventThree(DWebView webView) {
        runJavascript( webView, StringDecoder.decode(new byte[]{}, new byte[]{}));
    }

    /**
     * wake chooses which of the two event strings is sent.
     */
    public static void dispatchJsEventWithFlag(DWebView webView, boolean wake) {
        runJavascript( webView, wake ? StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ) : StringDecoder.decode(
            new byte[]{},
            new byte[]{}
        ));
    }

    /**
     * webView must be non-null. On KitKat and later the prefixed event runs through
     * evaluateJavascript and its result is discarded (null callback); older versions load the same
     * string as a URL.
     */
    private static void runJavascript(DWebView webView, String event) {

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + event, null);
        } else {
            String url = StringDecoder.decode(new byte[]{}, new byte[]{}) + event;
            webView.loadUrl(url);
        }
    }


}
