/*
 * Reports the result of disabling earmuff: an Exception goes through invokeCallbackWithError, and
 * any other value, null included, means success.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError

internal class DisableEarmuffCallback(
    private val callback: (Exception?) -> Unit
):(Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 is Exception) {
            invokeCallbackWithError(p1,callback)
        } else {
            callback(null)
        }
    }
}
