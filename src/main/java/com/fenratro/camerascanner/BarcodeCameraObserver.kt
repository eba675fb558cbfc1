/*
 * Adapts a plain callback into a LiveData Observer, passing each value straight through to the
 * callback.
 */
package com.fenratro.camerascanner

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

/**
 * Observer that forwards every change to the wrapped camera callback.
 */
internal class BarcodeCameraObserver(
    private val callback: (Any?) -> Unit,
) : Observer<Any?>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> = callback
    /**
     * Equality and hash follow the wrapped callback, so two wrappers around the same function
     * compare equal and hash alike.
     */
    override fun equals(other: Any?): Boolean = if (other is Observer<*> && other is FunctionAdapter) {
        getFunctionDelegate() == other.getFunctionDelegate()
    } else {
        false
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()


    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }
}
