/*
 * Decides the next step after a reconnect attempt for one call. A String result dispatches
 * CallReconnectSuccess. Any other result either ends reconnection with CallReconnectFailure or
 * schedules a CallReconnectionRetry wrapped in a TimeoutAction.
 */
package com.solvidor.clientcore.core.api

import com.solvidor.clientcore.core.actions.CSError
import com.solvidor.clientcore.core.actions.CallReconnectionRetry
import com.solvidor.clientcore.core.actions.TimeoutAction
import com.solvidor.clientcore.core.reducers.call.Call
import com.solvidor.clientcore.core.reducers.call.CallConnectivityState
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Store

internal class ReconnectAction(
    private val store: Store,
    private val updatedCall: Call
) : Function1<Any?, Unit> {
    override fun invoke(result: Any?) {
        if (result is String) {
            store.dispatch(Action(CallReconnectSuccess(updatedCall.id)))
        } else {
            val reconnecting = updatedCall.callConnectivityState as? CallConnectivityState.Reconnecting
            // If the call is not in the Reconnecting state, a non-String result dispatches nothing
            // at all.
            reconnecting?.run {
                val error = result as? CSError
                // Gives up at exactly 5 retries or on any CSError. For example, retryCount 3 with
                // a non-CSError result schedules another retry, while retryCount 5 fails even
                // without an error.
                if (retryCount == 5 || error != null) {
                    store.dispatch(Action(CallReconnectFailure(updatedCall.id)))
                } else {
                    store.dispatch(
                        Action(
                            TimeoutAction(
                                CallReconnectionRetry(updatedCall.id),
                                3000
                            )
                        )
                    )
                }
            }
        }
    }
}
