/*
 * Forwards a WebView evaluation result to a Kotlin function after casting it to String. A
 * non-String value throws ClassCastException, while null passes through unchanged.
 */
package com.fenratro.jsevaluator;

import android.webkit.ValueCallback;

import kotlin.jvm.functions.Function1;

public final class JsEvaluatorCallback implements ValueCallback {
    public final Function1 callback;

    public JsEvaluatorCallback(Function1 function1) {
        this.callback = function1;
    }

    @Override // android.webkit.ValueCallback
    public final void onReceiveValue(Object obj) {
        String str = (String) obj;
        this.callback.invoke(str);
    }
}
