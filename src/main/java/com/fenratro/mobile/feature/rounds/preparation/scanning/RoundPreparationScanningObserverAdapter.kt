/*
 * Adapts a Kotlin function to an androidx Observer, so each onChanged call forwards the value to
 * that function. Equality and hashing go through the wrapped function.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

// Wraps a Kotlin function as a LiveData observer
private class RoundPreparationScanningObserverAdapter(private val function: (Any?) -> Unit): Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function
    /**
     * Equality holds only against another Observer that is also a FunctionAdapter wrapping an
     * equal function, so two wrappers around the same function count as one observer.
     */
    override fun equals(other: Any?): Boolean =
        if (other is Observer<*> && other is FunctionAdapter) getFunctionDelegate() == other.getFunctionDelegate() else false
    override fun hashCode() = getFunctionDelegate().hashCode()
    override fun onChanged(value: Any?) = function.invoke(value)
}
