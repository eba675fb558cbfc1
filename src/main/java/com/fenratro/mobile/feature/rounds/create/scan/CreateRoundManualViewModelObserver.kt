/*
 * Lets a CreateRoundManualCallback act as a LiveData Observer: each change goes to its invoke,
 * where the selector picks the action and any result is dropped.
 */
package com.fenratro.mobile.feature.rounds.create.scan

import androidx.lifecycle.Observer
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

internal class CreateRoundManualViewModelObserver(val function: CreateRoundManualCallback) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(p0: Any?) { function(p0) }
    /**
     * Equality rests on the callback object, which does not override equals, so two callbacks with
     * the same selector and target still differ.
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
