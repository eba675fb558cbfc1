/*
 * Adapts a Kotlin function to a LiveData Observer, passing each changed value straight to that
 * function.
 */
package com.fenratro.mobile.feature.rounds.create.detail

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.functions.Function1
import kotlin.jvm.internal.FunctionAdapter

internal class CreateRoundTaskItemDetailObserver(val function: Function1<Any?, Unit>) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) { function(p0) }
    /**
     * Equality and hashCode rest on the wrapped function, so two wrappers around one function
     * instance count as the same observer.
     */
    override fun equals(other: Any?): Boolean {
        if (other is Observer<*> && other is FunctionAdapter) {
            return this.getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun getFunctionDelegate(): Function<*> = function
}
