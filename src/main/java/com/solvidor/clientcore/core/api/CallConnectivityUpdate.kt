/*
 * Turns changes in the last-modified call's connectivity state into listener events about media
 * reconnecting, reconnection and disconnect. Each update reads CallState and skips calls whose leg
 * is Completed. It then compares the call with a cached copy, fires the callback for the new
 * state, and stores a fresh copy under the call id. The shared cache is the only state kept
 * between updates, so the first time a call is seen it is only cached and nothing is notified.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.conversation.LegState
import com.solvidor.clientcore.core.reducers.ConfigReducer
import com.solvidor.clientcore.core.reducers.ConfigState
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.core.reducers.call.CallReducer
import com.solvidor.clientcore.core.reducers.call.CallState

internal class CallConnectivityUpdate(
    private val api: VoiceAPIImpl,
    private val cache: MutableMap<String, Call>,
) : () -> Unit {

    override fun invoke() {
        val store = api.store
        val callState = store.getState(CallReducer::class) as CallState
        if (callState.lastModified == null) return
        val call = callState.calls[callState.lastModified]
            ?.takeUnless { it.legState.value is LegState.Completed } ?: return
        // cachedCall is null both for a call not seen before and when the state class has not
        // changed, so a repeated update in the same state, such as Reconnecting twice, does not
        // fire again.
        val cachedCall = cache[callState.lastModified!!]?.takeUnless {
            it.callConnectivityState::class == call.callConnectivityState::class
        }

        if (cachedCall != null) {
            when (call.callConnectivityState) {
                is CallConnectivityState.Reconnecting -> {
                    // Reconnecting notifies and starts reconnection only when autoReconnectMedia
                    // is on in the config; otherwise the change is only cached.
                    if ((api.store.getState(ConfigReducer::class) as ConfigState).autoReconnectMedia) {
                        api._listener?.onCallMediaReconnecting(call.id)
                        api.handleCallReconnection(api.store, call.id)
                    }
                }
                CallConnectivityState.Connected -> {
                    api._listener?.let { listener ->
                        if (cachedCall.callConnectivityState is CallConnectivityState.Reconnecting) {
                            listener.onCallMediaReconnection(call.id)
                        }
                    }
                }
                CallConnectivityState.Disconnected -> {
                    api._listener?.let { listener ->
                        listener.onCallMediaDisconnect(call.id, CallDisconnectReason.networkChange)
                    }
                }
                // Ignore `New` state
                else -> {}
            }
        }
        // The copy is stored even when no callback fired, so the next comparison is against the
        // latest state.
        cache[callState.lastModified!!] = call.copy()
    }
}
