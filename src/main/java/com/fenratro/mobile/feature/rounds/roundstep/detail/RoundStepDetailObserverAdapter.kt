/*
 * Wraps a one-argument Kotlin function as a lifecycle Observer, passing each onChanged value to
 * it.
 */
package com.fenratro.mobile.feature.rounds.roundstep.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

private class RoundStepDetailObserverAdapter<T>(
    private val function: Function1<T, Unit>
) : Observer<T>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun onChanged(value: T) {
        function.invoke(value)
    }

    /**
     * Equality and hash come from the wrapped function, so two adapters around the same function
     * count as the same observer.
     */
    override fun equals(other: Any?) =
            other is Observer<*> && other is FunctionAdapter &&
                    (getFunctionDelegate() == other.getFunctionDelegate())

    override fun hashCode() = getFunctionDelegate().hashCode()
}
