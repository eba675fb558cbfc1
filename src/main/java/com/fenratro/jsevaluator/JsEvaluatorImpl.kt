/*
 * Runs JavaScript in a hidden WebView and returns the result in JSON form as a string. evaluate
 * wraps the script in a try/catch inside eval and waits for the WebView callback. It raises
 * JsException when the script threw. callFunction turns its arguments into JavaScript literals,
 * puts the helper script in front of them and calls its evaluate entry point.
 */
package com.fenratro.jsevaluator

import android.content.Context
import android.util.Log
import com.fenratro.core.jsevaluator.JsEvaluator
import com.fenratro.core.jsevaluator.JsException
import java.util.Locale
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext

class JsEvaluatorImpl(context: Context) : JsEvaluator {
    private val webViewImpl: JsWebViewImpl = JsWebViewImpl(context)

    /**
     * Android WebView calls must run on the main thread, so the work switches there before the
     * WebView is touched.
     */
    override suspend fun evaluate(js: String): String = withContext(Dispatchers.Main) {
        // The script is placed inside a single-quoted JavaScript string. Backslashes are escaped
        // first so that the escapes added next are not doubled.
        val escaped = js.replace("\\", "\\\\")
            .replace("'", "\\'")
            .replace("</", "<\\/")
            .replace("\n", "\\n")
            .replace("\r", "\\r")

        // A thrown error comes back as an ordinary string result prefixed with
        // JS_EVALUATION_ERROR (JSON-quoted like every string result).
        val code = String.format(
            "eval('try{%s}catch(e){\"%s\"+e}')",
            escaped,
            JS_EVALUATION_ERROR
        )

        // Turns the WebView callback into the suspending result. If the coroutine is no longer
        // active, the callback does nothing.
        suspendCancellableCoroutine { continuation ->
            webViewImpl.webView.evaluateJavascript(code) { result ->
                if (continuation.isActive) {
                    if (result.startsWith("\"$JS_EVALUATION_ERROR"))
                        // For example, the result "\"jsEvaluatorErrorReferenceError: x\"" loses
                        // its opening quote, the prefix and its closing quote. That leaves
                        // ReferenceError: x, still JSON-escaped.
                        continuation.resumeWithException(JsException(result.substring(JS_EVALUATION_ERROR.length + 1, result.length - 1)))
                    else continuation.resume(result)
                }
            }
        }
    }

    override suspend fun callFunction(vararg params: Any?): String {
        val paramsStringBuilder = StringBuilder()
        for (param in params) {
            // For example, ("a > 1", null) becomes "a > 1", null, which is then sent as
            // evaluate("a > 1", null) after the helper script.
            if (paramsStringBuilder.isNotEmpty()) paramsStringBuilder.append(", ")
            paramsStringBuilder.append(paramToString(param))
        }

        return evaluate(
            function +
                    "; ${String.format("%s(%s)", EVALUATE_FUNCTION, paramsStringBuilder.toString())}"
        )
    }

    override fun close() {
        // A destroyed WebView can no longer run scripts.
        webViewImpl.webView.destroy()
    }

    /**
     * Converts a single argument of the function call to its JavaScript form: strings are
     * quoted and escaped, numbers, booleans and null are passed as they are, anything else
     * becomes an empty string.
     */
    private fun paramToString(param: Any?): String {
        return when (param) {
            // null gives "null" and booleans give "true" or "false", and both are already
            // JavaScript literals.
            null, is Boolean -> param.toString()
            is String -> String.format(
                Locale.getDefault(), "\"%s\"",
                param.replace("\\", "\\\\")
                    .replace(
                        "\"",
                        "\\\""
                    )
                    .replace("\n", "\\n")
                    .replace("\r", "\\r")
            )
            else -> try {
                // check NumberFormatException if not a number
                param.toString().toDouble()
                // This line is reached only when the text parses as a double; for example, Int 5
                // gives "5".
                param.toString()
            } catch (e: NumberFormatException) {
                Log.e(JS_EVALUATOR, "paramToString failed with params: $param", e)
                ""
            }
        }
    }

    /**
     * The helper evaluate parses the context and metadata JSON. It merges the metadata into the
     * item, task, round or service entry that metadataScope names. Then it runs the condition with
     * the context as its scope, so the context's fields read as bare names. For example, context
     * {"item":{"p":3}} with condition "item.p > 2" gives true.
     */
    companion object {
        private const val JS_EVALUATOR = "JsEvaluator"
        private const val JS_EVALUATION_ERROR = "jsEvaluatorError"
        private const val EVALUATE_FUNCTION = "evaluate"

        // Helper scripts and the evaluate() entry point placed before every function call
        private const val function = "\n              const parse = (json) => {\n                    try {\n                        return JSON.parse(json);\n                    } catch (e) {\n                        return null;\n                    }\n                }\n                \n              const evalInScope = (js, contextAsScope) => {\n                    return function () {\n                        with (this) {\n                            return eval(js);\n                          }\n                     }.call(contextAsScope);\n              }\n              \n              function evaluate(condition, context, metadataInputs, metadataScope) {\n                    const userInfo = parse(context) || {};\n                    const metadata = parse(metadataInputs) || {};\n                    if(metadataScope==\"item\")\n                        userInfo.item[\"metadata\"] = Object.assign({}, userInfo.item[\"metadata\"], metadata);\n                    else if(metadataScope==\"task\")\n                        userInfo.task[\"metadata\"] = Object.assign({}, userInfo.task[\"metadata\"], metadata);\n                    else if(metadataScope==\"round\")\n                        userInfo.round[\"metadata\"] = Object.assign({}, userInfo.round[\"metadata\"], metadata);\n                    else if(metadataScope==\"service\")\n                        userInfo.service[\"metadata\"] = Object.assign({}, userInfo.service[\"metadata\"], metadata);\n\n                    const result =  evalInScope(condition, userInfo);\n                    if(result === true) return true;\n                    else if(result === false) return false;\n                    else if(result) return true;\n              }\n        "
    }
}
