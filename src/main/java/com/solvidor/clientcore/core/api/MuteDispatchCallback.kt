/*
 * Runs mute as two store steps. If the first step's result is an Exception, it goes to the
 * callback. Otherwise it dispatches a LegMuteRequest built from cid, callId and mid, keyed to
 * callId, and MuteResultCallback reports the final outcome.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.LegMuteRequest
import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.ActionMeta

internal class MuteDispatchCallback(
    private val callback: (Exception?) -> Unit,
    private val voiceApi: VoiceAPIImpl,
    private val cid: String,
    private val callId: String,
    private val mid: String,
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (result is Exception) {
            invokeCallbackWithError(result, callback)
            // Returning here means a failed first step never sends the mute request.
            return
        }
        voiceApi.store.dispatch(
            Action(
                LegMuteRequest(cid, callId, mid),
                meta = ActionMeta(
                    entityId = callId,
                    callback = MuteResultCallback(callback)
                )
            )
        )
    }
}
