/*
 * Holds a WebView with JavaScript on and drawing off, so it can evaluate scripts.
 */
package com.fenratro.jsevaluator

import android.annotation.SuppressLint
import android.content.Context
import android.webkit.WebView

@SuppressLint("SetJavaScriptEnabled")
class JsWebViewImpl(context: Context) {
    val webView: WebView = WebView(context)

    init {
        webView.setWillNotDraw(true)
        webView.settings.javaScriptEnabled = true
    }
}
