/*
 * Wraps a lambda as a LiveData Observer. Through FunctionAdapter, equality and hash come from the
 * wrapped function, so two wrappers of the same lambda count as the same observer.
 */
package com.fenratro.mobile.feature.metadata

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class MetadataObserver<T>(
    private val handler: (T) -> Unit,
) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = handler

    // Observers wrapping the same function are considered equal.
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) {
            functionDelegate == other.functionDelegate
        } else {
            false
        }

    override fun hashCode(): Int = functionDelegate.hashCode()

        override fun onChanged(value: T) {
            handler(value)
        }
}
