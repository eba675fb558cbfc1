/*
 * Runs an action on the first value emitted, then passes every value through unchanged.
 */
package com.fenratro.mobile.shared.extensions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.onEach

fun <T> Flow<T>.doOnFirst(action: suspend (value: T) -> Unit): Flow<T> {
    var isFirst = true
    return this.onEach { value ->
        if (!isFirst) return@onEach
        action(value)
        isFirst = false
    }
}
