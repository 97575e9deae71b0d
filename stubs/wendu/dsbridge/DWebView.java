package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;
import android.webkit.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for DSBridge's WebView (the library is not served by the registry). Native objects are added under
 * a namespace; page script calls {@code window._dsbridge.call("namespace.method", argsJson, callbackName)}, and the
 * call goes to the object's {@link JavascriptInterface} method of that name, either {@code (Object)} returning a
 * value, or {@code (Object, CompletionHandler)} answering through the handler. Answers go back to the page as
 * {@code callbackName(json)}; the JSON carries {@code code} (0 ok, -1 no such method) and {@code data}.
 */
public class DWebView extends WebView {

    private static final String BRIDGE_NAME = "_dsbridge";

    private final Map<String, Object> javascriptObjects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        super(context);
        init();
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        getSettings().setJavaScriptEnabled(true);
        super.addJavascriptInterface(new Bridge(), BRIDGE_NAME);
    }

    /** Adds a native object under a namespace ("" for none). */
    public void addJavascriptObject(Object object, String namespace) {
        synchronized (javascriptObjects) {
            javascriptObjects.put(namespace == null ? "" : namespace, object);
        }
    }

    /** Runs script in the page, from any thread. */
    public void evaluateJavascript(String script) {
        runOnMain(() -> super.evaluateJavascript(script, null));
    }

    private void runOnMain(Runnable runnable) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            runnable.run();
        } else {
            mainHandler.post(runnable);
        }
    }

    /** Runs one call from the page and returns the synchronous answer as JSON. */
    String dispatch(String name, String argsJson, String callbackName) {
        int dot = name.lastIndexOf('.');
        String namespace = dot < 0 ? "" : name.substring(0, dot);
        String methodName = dot < 0 ? name : name.substring(dot + 1);
        Object target;
        synchronized (javascriptObjects) {
            target = javascriptObjects.get(namespace);
        }
        Object arg = null;
        try {
            arg = argsJson == null || argsJson.isEmpty() ? null : new JSONObject(argsJson).opt("data");
        } catch (JSONException ignored) {
            // a malformed argument is passed as null
        }
        if (target == null) {
            return answer(-1, "no object for namespace " + namespace);
        }
        for (Method method : target.getClass().getMethods()) {
            if (!method.getName().equals(methodName) || method.getAnnotation(JavascriptInterface.class) == null) {
                continue;
            }
            Class<?>[] types = method.getParameterTypes();
            try {
                if (types.length == 2 && types[1] == CompletionHandler.class) {
                    method.invoke(target, convert(arg, types[0]), new PageCompletion(callbackName));
                    return answer(0, null);
                }
                if (types.length == 1) {
                    return answer(0, method.invoke(target, convert(arg, types[0])));
                }
            } catch (ReflectiveOperationException e) {
                return answer(-1, String.valueOf(e.getCause() != null ? e.getCause() : e));
            }
        }
        return answer(-1, "no method " + name);
    }

    private static Object convert(Object arg, Class<?> type) {
        if (arg == null || type.isInstance(arg)) {
            return arg;
        }
        if (type == String.class) {
            return String.valueOf(arg);
        }
        if (type == JSONObject.class && arg instanceof String) {
            try {
                return new JSONObject((String) arg);
            } catch (JSONException e) {
                return null;
            }
        }
        return arg;
    }

    private static String answer(int code, Object data) {
        JSONObject json = new JSONObject();
        try {
            json.put("code", code);
            json.put("data", data == null ? JSONObject.NULL : data);
        } catch (JSONException ignored) {
            // put with a non-null key does not fail
        }
        return json.toString();
    }

    /** The object page script reaches as window._dsbridge. */
    private final class Bridge {
        @JavascriptInterface
        public String call(String name, String argsJson, String callbackName) {
            return dispatch(name, argsJson, callbackName);
        }
    }

    /** Sends a native method's later answers to the page's callback. */
    private final class PageCompletion implements CompletionHandler<Object> {
        private final String callbackName;
        private boolean done;

        PageCompletion(String callbackName) {
            this.callbackName = callbackName;
        }

        @Override
        public void complete(Object value) {
            send(value, true);
        }

        @Override
        public void complete() {
            send(null, true);
        }

        @Override
        public void setProgressData(Object value) {
            send(value, false);
        }

        private synchronized void send(Object value, boolean last) {
            if (done || callbackName == null || callbackName.isEmpty()) {
                return;
            }
            done = last;
            evaluateJavascript(callbackName + "(" + answer(0, value) + ");");
        }
    }
}
