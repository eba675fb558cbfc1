package com.solvidor.clientcore.redux

import com.solvidor.clientcore.core.logging.TopicLoggerAdapter
import com.solvidor.clientcore.core.logging.d
import com.solvidor.clientcore.core.logging.v

abstract class Reducer<State> internal constructor(
    val logger: TopicLoggerAdapter?,
    val subscribers: MutableList<StoredSubscription> = mutableListOf(),
) {
    init {
        logger?.v { "Reducer created" }
    }

    internal fun processAction(action: Action<*>): Boolean {
        logger?.v(action) { this::class.simpleName ?: "reducer" }

        var updated = false
        // Only reference identity with unitAction skips reducing, so an equal but distinct action
        // is still reduced.
        if (action !== unitAction) {
            // reduce works on a copy, so the live state changes only through the state setter.
            val copy = copyState()
            val results = reduce(action, copy)
            // MUST return an object, otherwise the state won't change and will not trigger any updates
            updated = results?.let {
                copy === results
                    || copy == results
            } ?: false
            // A null result leaves the current state in place and reports no update.
            state = results ?: state
            if (updated) {
                logger?.d(action) { "NEW STATE $state - subscribers: ${subscribers.size}" }

            }
        }
        return updated
    }

    abstract fun reduce(action: Action<*>, state: State): State?
    abstract var state: State
    abstract fun copyState(): State
}
