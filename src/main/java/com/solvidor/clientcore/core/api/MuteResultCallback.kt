/*
 * Ends the mute chain started by MuteDispatchCallback: an Exception result goes through
 * invokeCallbackWithError, and any other result reports success as null.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class MuteResultCallback(
    private val callback: (error: Exception?) -> Unit,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        when (result) {
            is Exception -> invokeCallbackWithError(result, callback)
            else -> callback(null)
        }
    }
}
