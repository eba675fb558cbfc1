/*
 * Store listener that drives reconnection for one call: once the call is connected it unsubscribes
 * through the shared cancel reference, and it asks VoiceAPIImpl to reconnect each time a
 * Reconnecting state carries a new retry count.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState
import com.solvidor.clientcore.redux.Store
import kotlin.jvm.internal.Ref

internal class CallReconnectionCheck(
    private val store: Store,
    private val callId: String,
    private val cancel: Ref.ObjectRef<(() -> Unit)>,
    private val cachedRetryCount: Ref.IntRef,
    private val voiceApi: VoiceAPIImpl
): () -> Unit {
    override fun invoke() {
        val call = (store.getState(CallReducer::class) as CallState)
            .calls[callId]
        if (call != null) {
            if (call.callConnectivityState is CallConnectivityState.Connected) {
                cancel.element?.invoke()
            }
            // Only reconnect again once the retry count has moved past the last one handled
            (call.callConnectivityState as? CallConnectivityState.Reconnecting)?.let {
                // cachedRetryCount outlives each invocation, so repeated notifications with the
                // same count do nothing; with cached 1, retryCount 1 is skipped and 2 triggers one
                // reconnect.
                if (it.retryCount > cachedRetryCount.element) {
                    cachedRetryCount.element = it.retryCount
                    voiceApi.reconnectCall(store, callId)
                }
            }
        }
    }
}
