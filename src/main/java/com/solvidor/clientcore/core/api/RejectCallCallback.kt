/*
 * Maps the result of a reject step to the callback: an Exception goes through
 * invokeCallbackWithError, and any other value calls back with null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class RejectCallCallback(
    private val callback: (Exception?) -> Unit
) : Function1<Any?, Unit> {
    override fun invoke(hungupResult: Any?) {
        when (hungupResult) {
            is Exception -> invokeCallbackWithError(hungupResult, callback)
            else -> callback(null)
        }
    }
}
