/*
 * Bridges an earlier asynchronous step and a leg unmute request. If that step delivered an
 * Exception, the error goes back to the caller's callback. Otherwise a LegUnmuteRequest is
 * dispatched to the voice API store, and its response completes the same callback.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.LegUnmuteRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class UnmuteCallback(
    private val callback: (Exception?) -> Unit,
    private val voiceApi: VoiceAPIImpl,
    private val cid: String,
    private val callId: String,
    private val mid: String
) : Function1<Any?, Unit> {
    /**
     * Any input that is not an Exception, null included, leads to the dispatch.
     */
    override fun invoke(p1: Any?) {
        // An exception from the preceding step is reported as a SolvidorError and no unmute request
        // is dispatched.
        if (p1 is Exception) {
            invokeCallbackWithError(p1, callback)
            return
        }
        val action = Action(
            LegUnmuteRequest(
                conversationId = cid,
                legId = callId,
                memberId = mid),
            meta = ActionMeta(
                entityId = callId,
                callback = { response ->
                    if (response is Exception) {
                        invokeCallbackWithError(response, callback)
                    } else {
                        // Every response that is not an exception, null included, counts as
                        // success.
                        callback(null)
                    }
                })
        )
        voiceApi.store.dispatch(action)
    }
}
