/*
 * Lets a plain function serve as a LiveData Observer by passing each value straight to it; equals
 * and hashCode follow the wrapped function, so two wrappers around the same function count as one
 * observer.
 */
package com.fenratro.mobile.feature.rounds.preparation.assign

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverFunctionAdapter(private val function: (Any?) -> Unit) : Observer<Any?>,
        FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean =
            other is Observer<*> && other is FunctionAdapter &&
                    this.getFunctionDelegate() == other.getFunctionDelegate()

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(event: Any?) {
        function(event)
    }
}
