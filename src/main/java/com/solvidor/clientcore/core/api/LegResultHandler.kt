/*
 * Reports a fetched leg to the callback: a GetLeg result is wrapped in Leg, and every other value,
 * including null, is handed to invokeCallbackWithError.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.GetLeg
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.api.models.Leg

internal class LegResultHandler(
    private val callback: (Exception?, Leg?) -> Unit
): (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        if (p1 is GetLeg) {
            callback(null, Leg(p1))
        } else {
            invokeCallbackWithError(p1,callback)
        }
    }
}
