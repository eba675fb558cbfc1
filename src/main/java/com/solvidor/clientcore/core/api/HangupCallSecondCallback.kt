/*
 * Turns a hangup step's result into the callback: an Exception is passed on through
 * invokeCallbackWithError, and anything else calls back with null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class HangupCallSecondCallback(
    private val callback: (error: Exception?) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (result) {
            is Exception -> invokeCallbackWithError(result, callback)
            else -> callback(null)
        }
    }
}
