/*
 * Reports the outcome of a hangup step: an Exception result goes through invokeCallbackWithError,
 * and any other value, null included, reports success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class HangupCallCallback(
    private val callback: (error: Exception?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (result) {
            is Exception -> invokeCallbackWithError(result, callback)
            else -> callback(null)
        }
    }
}
