/*
 * Wraps a one-argument function as a LiveData Observer that forwards each emitted value to it.
 * Equality and hash come from the wrapped function, so two wrappers of the same function count as
 * the same observer.
 */
package com.fenratro.mobile.feature.rounds.map

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class RoundMapFragmentObserver(
    private val function: Function1<Any?, Unit>
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter can compare equal, whatever its concrete class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }
}
