/*
 * Wraps a lambda as a LiveData Observer that forwards each emitted value to it; equality and hash
 * code use the wrapped lambda, so two adapters around the same function are interchangeable when
 * observers are compared or removed.
 */
package com.fenratro.mobile.feature.sfs.details

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    override fun onChanged(t: Any?) {
        function.invoke(t)
    }

    /**
     * Any Observer that is also a FunctionAdapter can match, as long as it exposes an equal
     * delegate.
     */
    override fun equals(other: Any?): Boolean {
        if ((other is Observer<*>) && other is FunctionAdapter) {
            return getFunctionDelegate() == other.getFunctionDelegate()
        }
        return false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }
}
