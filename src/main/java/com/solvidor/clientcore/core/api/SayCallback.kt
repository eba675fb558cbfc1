/*
 * Reports a say step's result: an Exception is routed through invokeCallbackWithError, and any
 * other value, including null, means success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class SayCallback(
    private val callback: (Exception?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (result) {
            is Exception -> invokeCallbackWithError(result, callback)
            else -> callback(null)
        }
    }
}
