/*
 * Turns dispatched actions whose body is a stats update or a media error into a new
 * MediaEventState, storing each event under the id it carries. Every other action yields null. The
 * starting state comes from the constructor argument and is logged once at creation.
 */
package com.solvidor.clientcore.core.reducers.call

import com.solvidor.clientcore.core.actions.MediaErrorEvent
import com.solvidor.clientcore.core.actions.RTCStatsUpdate
import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.redux.Action
import com.solvidor.clientcore.redux.Actionable
import com.solvidor.clientcore.redux.Reducer

internal class MediaEventReducer(
    logger: TopicLoggerAdapter?,
    override var state: MediaEventState = MediaEventState()
) : Reducer<MediaEventState>(logger) {

    init {
        logger?.v { "STATE INIT: ${this.state}" }
    }

    override fun copyState(): MediaEventState = state.copy()

    @Suppress("CyclomaticComplexMethod")
    override fun reduce(
        action: Action<*>,
        state: MediaEventState,
    ): MediaEventState? {
        // The is checks smart-cast the body, which picks the matching update overload. Both
        // handled types are keyed by their own id, so the call id is read from the event itself.
        return when (val data: Actionable? = action.body) {
            is RTCStatsUpdate -> {
                state.update(data, data.id)
            }
            is MediaErrorEvent -> {
                state.update(data, data.id)
            }
            else -> null
        }
    }
}
