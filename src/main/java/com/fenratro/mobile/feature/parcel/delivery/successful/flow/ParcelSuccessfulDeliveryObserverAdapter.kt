/*
 * Adapts a UiActionDispatcher to a LiveData Observer that forwards each changed value to it.
 * Equality and hashCode both go through the dispatcher, so two adapters wrapping the same
 * dispatcher compare equal.
 */
package com.fenratro.mobile.feature.parcel.delivery.successful.flow

import androidx.lifecycle.Observer
import com.fenratro.mobile.controlparameters.capture.UiActionDispatcher
import kotlin.Function
import kotlin.jvm.internal.FunctionAdapter

private class ParcelSuccessfulDeliveryObserverAdapter(
    private val dispatcher: UiActionDispatcher,
) : Observer<Any?>, FunctionAdapter {
    override fun getFunctionDelegate(): Function<*> = dispatcher

    override fun equals(other: Any?): Boolean {
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    override fun hashCode(): Int = getFunctionDelegate().hashCode()

    override fun onChanged(value: Any?) {
        dispatcher.invoke(value)
    }
}
