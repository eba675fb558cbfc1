/*
 * Models connectivity as four states, where only Reconnecting carries a retry count.
 */
package com.solvidor.clientcore.core.reducers.call

sealed interface CallConnectivityState {

    /**
     * The retry count defaults to zero when omitted.
     */
    data class Reconnecting(val retryCount: Int = 0): CallConnectivityState

    object Connected: CallConnectivityState

    object Disconnected: CallConnectivityState

    object New: CallConnectivityState
}
