// Stand-in for the device's WebView JavaScript engine (the WebView renderer's V8), which the app's
// JsEvaluatorImpl runs every script in (metadata conditions, NFC parse scripts). Robolectric's own
// WebView shadow runs no script and never calls back; this one, bound in robolectric.properties
// `shadows=`, evaluates the script with Rhino, on a thread of its own as the renderer does, in one
// scope per WebView, and hands the callback the value JSON-encoded on the main looper.
package com.fenratro.webviewjs;

import android.os.Handler;
import android.os.Looper;
import android.webkit.ValueCallback;
import android.webkit.WebView;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import org.mozilla.javascript.Context;
import org.mozilla.javascript.ContextFactory;
import org.mozilla.javascript.NativeJSON;
import org.mozilla.javascript.RhinoException;
import org.mozilla.javascript.Scriptable;
import org.mozilla.javascript.ScriptableObject;
import org.mozilla.javascript.Undefined;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowWebView;

@Implements(WebView.class)
public class ShadowWebViewJs extends ShadowWebView {

    private volatile boolean destroyed;
    private ScriptableObject scope;

    /** The WebView's script thread: scripts run one after another; it ends while idle. */
    private final ThreadPoolExecutor engine = new ThreadPoolExecutor(0, 1, 1, TimeUnit.SECONDS,
            new LinkedBlockingQueue<>(), r -> {
                Thread thread = new Thread(r, "webview-js");
                thread.setDaemon(true);
                return thread;
            });

    /** A destroyed WebView stops a script still running (as closing the renderer does). */
    private final ContextFactory factory = new ContextFactory() {
        @Override
        protected void observeInstructionCount(Context cx, int instructionCount) {
            if (destroyed) throw new Error("WebView destroyed");
        }
    };

    @Implementation
    @Override
    protected void evaluateJavascript(String script, ValueCallback<String> callback) {
        super.evaluateJavascript(script, callback);
        Handler main = new Handler(Looper.getMainLooper());
        engine.execute(() -> {
            String value;
            try {
                value = run(script);
            } catch (Error stopped) {
                if (destroyed) return;
                throw stopped;
            }
            if (callback != null && !destroyed) main.post(() -> callback.onReceiveValue(value));
        });
    }

    @Implementation
    @Override
    protected void destroy() {
        destroyed = true;
        engine.shutdown();
        super.destroy();
    }

    private String run(String script) {
        Context cx = factory.enterContext();
        try {
            cx.setLanguageVersion(Context.VERSION_ES6);
            cx.setInterpretedMode(true);
            cx.setInstructionObserverThreshold(10_000);
            if (scope == null) scope = cx.initStandardObjects();
            // The script's own declarations live in a scope of its own over the WebView's: V8 scopes a const in a
            // block (the evaluator's try{...}) to that block, Rhino to the whole script, so a second script
            // declaring the same const would fail. Its other new names (var, undeclared) stay for later scripts.
            Scriptable run = cx.newObject(scope);
            run.setPrototype(scope);
            run.setParentScope(null);
            Object result = cx.evaluateString(run, script, "evaluateJavascript", 1, null);
            for (Object id : run.getIds()) {
                if (id instanceof String && !((ScriptableObject) run).isConst((String) id)) {
                    scope.put((String) id, scope, run.get((String) id, run));
                }
            }
            Object json = result instanceof Undefined ? null : NativeJSON.stringify(cx, scope, result, null, null);
            return json instanceof String ? (String) json : "null";
        } catch (RhinoException e) {
            // An uncaught error gives the callback null, as a WebView does.
            return "null";
        } finally {
            Context.exit();
        }
    }
}
