/*
 * Routes live and buffered socket events into RemoteEventState, which keeps per-conversation event
 * buffers; any other action yields null.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.actions.SocketEvent
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.middlewares.BufferedSocketEvent
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class RemoteEventReducer(
    log: TopicLoggerAdapter?,
    override var state: RemoteEventState = RemoteEventState()
) : Reducer<RemoteEventState>(log) {

    init {
        log?.v {
            "STATE INIT: ${state}"
        }
    }

    override fun reduce(action: Action<*>, oldState: RemoteEventState): RemoteEventState? {
        return when (val b = action.body) {
            is SocketEvent -> oldState.update(b)
            is BufferedSocketEvent -> oldState.update(b)
            else -> null
        }
    }

    /**
     * Returns the live state object itself, not a copy, so whoever receives it shares the same
     * mutable buffers map.
     */
    override fun copyState(): RemoteEventState = state
}
