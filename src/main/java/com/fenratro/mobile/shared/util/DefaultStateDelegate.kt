/*
 * Holds a single mutable state flow seeded with an initial value, which setState overwrites.
 */
package com.fenratro.mobile.shared.util

import kotlinx.coroutines.flow.MutableStateFlow

class DefaultStateDelegate<T>(initialState: T) {
    val stateFlow: MutableStateFlow<T> = MutableStateFlow(initialState)

    fun setState(state: T) {
        stateFlow.value = state
    }
}
