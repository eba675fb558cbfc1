package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

/**
 * Stores the new value of one of three sources and publishes the combined value,
 * passing the new value at the position given by [sourceIndex].
 */
class CombinedLiveDataUpdater(
    val valueA: Ref.ObjectRef<Any?>,
    val valueB: Ref.ObjectRef<Any?>,
    val valueC: Ref.ObjectRef<Any?>,
    val liveData: MediatorLiveData<*>,
    val combiner: Function3<Any?, Any?, Any?, Any?>,
    val sourceIndex: Int
) : Function1<Any?, Unit> {

    override fun invoke(value: Any?) {
        // Index 0 puts value first and index 1 puts it second. Any other index, negative ones
        // included, falls to else and puts it third. The remaining arguments come from the refs as
        // they stand at call time.
        when (sourceIndex) {
            0 -> {
                valueA.element = value
                // This unchecked cast only widens the element type so the combined result can be
                // set as its value.
                @Suppress("UNCHECKED_CAST")
                (liveData as MediatorLiveData<Any?>).value =
                    combiner.invoke(value, valueB.element, valueC.element)
            }
            1 -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                (liveData as MediatorLiveData<Any?>).value =
                    combiner.invoke(valueB.element, value, valueC.element)
            }
            else -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                (liveData as MediatorLiveData<Any?>).value =
                    combiner.invoke(valueB.element, valueC.element, value)
            }
        }
    }
}
