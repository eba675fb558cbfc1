/*
 * Moves a StateTransition between its cases, carrying the current value and request id forward.
 */
@file:JvmName("StateTransitionKt")

package com.solvidor.clientcore.utils

/**
 * Only Pending can fail: its future is paired with the error and its value kept, while Resolved
 * and Failed come back unchanged.
 */
internal fun <T> StateTransition<T>.toFailed(err: Exception): StateTransition<T> {
    return when (this) {
        is StateTransition.Pending ->
            StateTransition.Failed(
                Pair(future, err),
                value,
                requestId,
            )
        is StateTransition.Resolved<*>, is StateTransition.Failed<*> -> this
    }
}

internal fun <T> StateTransition<T>.toPending(future: T, requestId: String): StateTransition.Pending<T> = StateTransition.Pending(value, future, requestId)

internal fun <T> StateTransition<T>.toResolved(value: T): StateTransition<T> = StateTransition.Resolved(value, requestId)
