/*
 * Adapts a UiActionDispatcher into a LiveData Observer that passes every emitted value to the
 * dispatcher. Equality and hash delegate to the dispatcher, so wrappers around the same dispatcher
 * are equal.
 */
package com.fenratro.mobile.feature.rounds.map

import androidx.lifecycle.Observer
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import kotlin.jvm.internal.FunctionAdapter

internal class RoundMapViewModelObserver(
    private val function: UiActionDispatcher
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
        other is Observer<*> && other is FunctionAdapter &&
                getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(t: Any?) {
        // The value is passed through untyped, and a null emission is passed through as well.
        function.invoke(t)
    }
}
