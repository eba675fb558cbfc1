/*
 * Wraps a function as a LiveData Observer and passes each emitted value to it; equality and
 * hashing go through the wrapped function, so two adapters over one lambda count as the same
 * observer.
 */
package com.fenratro.mobile.feature.rounds.preparation.scanning

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ScannedItemCardObserver(
    @JvmField
    val function: (Any?) -> Unit
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: Any?) {
        function(value)
    }

    // Two adapters are equal when they wrap the same function
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    /**
     * Hashes the wrapped function so adapters that are equal also share a hash code.
     */
    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
