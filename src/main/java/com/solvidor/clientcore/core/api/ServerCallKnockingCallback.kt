/*
 * Handles the result of the knocking request that ServerCallStateHandler dispatches. On failure it
 * dispatches CallKnockingRequestFailure and passes the error to the callback. On success it
 * subscribes ServerCallSubscription to CallReducer to wait for media failure or a joined member.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.api.errors.invokeCallbackWithError
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.redux.Action
import kotlin.jvm.internal.Ref

internal class ServerCallKnockingCallback(
    private val voiceApi: VoiceAPIImpl,
    private val call: Call,
    private val callback: (Exception?, String?) -> Unit,
    private val cancel: Ref.ObjectRef<() -> Unit>,
    private val legId: String
) : Function1<Any?, Unit> {
    override fun invoke(answerResult: Any?) {
        if (answerResult is Exception) {
            voiceApi.store.dispatch(Action(CallKnockingRequestFailure(call.id, answerResult)))
            invokeCallbackWithError(answerResult, callback)
        } else {
            // Stores the new unsubscribe function in the shared cancel ref, so
            // ServerCallMediaWatcher can end this subscription through the same ref.
            cancel.element = voiceApi.store.subscribe(
                CallReducer::class,
                ServerCallSubscription(
                    call,
                    cancel,
                    callback,
                    voiceApi,
                    legId
                )
            )
        }
    }
}
