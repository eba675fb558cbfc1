/*
 * Wraps a plain lambda as an Observer that only forwards each value. Equality and hashCode follow
 * the wrapped function, so two wrappers around the same lambda instance count as one observer.
 */
package com.fenratro.mobile.feature.driver.mission

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class ObserverAdapter(private val function: (Any?) -> Unit) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = function

    override fun equals(other: Any?): Boolean {
        // Both interfaces are required; any other Observer is never equal, even if it calls the
        // same function.
        return if (other is Observer<*> && other is FunctionAdapter) {
            getFunctionDelegate() == other.functionDelegate
        } else false
    }

    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: Any?) {
        function(t)
    }
}
