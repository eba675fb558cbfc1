/*
 * Adapts a Kotlin lambda to a LiveData Observer. Equality and hashing go through the wrapped
 * function, so two adapters around the same lambda compare equal.
 */
package com.fenratro.mobile.feature.rounds.completion.returntohub

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ReturnToHubScanFragmentObserver(private val function: (t: Any?) -> Unit) :
    Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) = function(value)

    override fun getFunctionDelegate(): Function<*> = function

    /**
     * Any Observer that is also a FunctionAdapter with an equal delegate counts as equal, whatever
     * its class.
     */
    override fun equals(other: Any?): Boolean =
        other is Observer<*> &&
                other is FunctionAdapter && getFunctionDelegate() == other.functionDelegate

    override fun hashCode(): Int = getFunctionDelegate().hashCode()
}
