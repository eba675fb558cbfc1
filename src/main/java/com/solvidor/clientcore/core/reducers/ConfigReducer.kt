/*
 * Holds the client configuration and overwrites it in place whenever a SetConfig action is
 * reduced; any other action yields null.
 */
package com.solvidor.clientcore.core.reducers

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Reducer

internal class ConfigReducer(
    log: TopicLoggerAdapter?,
    override var state: ConfigState = ConfigState(),
) : Reducer<ConfigState>(log) {

    override fun reduce(action: Action<*>, oldState: ConfigState): ConfigState? {
        return when (action.body) {
            is SetConfig -> oldState.update(action.body as SetConfig)
            else -> null
        }
    }

    /**
     * Uses the data class copy, so a new ConfigState is built with the same field values.
     */
    override fun copyState(): ConfigState = state.copy()

    init {
        log?.v {
            "STATE INIT: ${state}"
        }
    }
}
