/*
 * A value in flux: Pending holds the current and future value under a request id, Resolved a
 * settled value, and Failed the attempted value with its exception.
 */
package com.solvidor.clientcore.utils

sealed class StateTransition<out T> {
    abstract val value: T
    abstract val requestId: String?

    data class Pending<out T>(
        override val value: T,
        val future: T,
        override val requestId: String,
    ) : StateTransition<T>()

    data class Resolved<out T>(
        override val value: T,
        override val requestId: String? = null
    ) : StateTransition<T>()

    data class Failed<out T>(
        val error: Pair<T, Exception>,
        override val value: T,
        override val requestId: String? = null
    ) : StateTransition<T>()
}
