package wendu.dsbridge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.JavascriptInterface;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A page call reaches the named method of the object added under its namespace, and its answer goes back. */
@RunWith(RobolectricTestRunner.class)
public class DWebViewTest {

    public static class Api {
        @JavascriptInterface
        public String echo(Object msg) {
            return "echo:" + msg;
        }

        @JavascriptInterface
        public void later(Object msg, CompletionHandler<Object> handler) {
            handler.complete("done:" + msg);
        }
    }

    @Test
    public void dispatchesToNamespacedMethods() throws Exception {
        DWebView webView = new DWebView(RuntimeEnvironment.getApplication());
        webView.addJavascriptObject(new Api(), "app");

        JSONObject sync = new JSONObject(webView.dispatch("app.echo", "{\"data\":\"hi\"}", null));
        assertEquals(0, sync.getInt("code"));
        assertEquals("echo:hi", sync.getString("data"));

        JSONObject async = new JSONObject(webView.dispatch("app.later", "{\"data\":\"x\"}", "cb"));
        assertEquals(0, async.getInt("code"));
        shadowOf(Looper.getMainLooper()).idle();
        String js = shadowOf(webView).getLastEvaluatedJavascript();
        assertTrue(js, js.startsWith("cb(") && js.contains("done:x"));

        assertEquals(-1, new JSONObject(webView.dispatch("app.missing", "{}", null)).getInt("code"));
        assertEquals(-1, new JSONObject(webView.dispatch("other.echo", "{}", null)).getInt("code"));
    }
}
