/*
 * Serves as the observer callback for one of six sources feeding a MediatorLiveData. On each
 * emission it writes the new value into valueA. It then calls dispatchSix with the mediator,
 * checkItems viewed as a six-argument function, and six values. The fresh value sits at position
 * sourceIndex, and the other positions take valueB through valueF in that order.
 */
package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.MediatorLiveData
import com.fenratro.mobile.feature.parcel.delivery.successful.check.items.SelectableItemsMapper
import kotlin.jvm.internal.Ref

/**
 * Stores the new value of one of six sources and recomputes the combined value,
 * passing the new value at the position given by [sourceIndex].
 */
class CombinedSourceObserver(
    val valueA: Ref.ObjectRef<Any?>,
    val valueB: Ref.ObjectRef<Any?>,
    val valueC: Ref.ObjectRef<Any?>,
    val valueD: Ref.ObjectRef<Any?>,
    val valueE: Ref.ObjectRef<Any?>,
    val valueF: Ref.ObjectRef<Any?>,
    val liveData: MediatorLiveData<*>,
    val checkItems: SelectableItemsMapper,
    val sourceIndex: Int
) : Function1<Any?, Unit> {
    /**
     * This covers the MediatorLiveData and function-type casts repeated in every branch below.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        // Values 0 to 4 pick their own argument position; any other value, including a negative
        // one, falls to else and places the fresh value last.
        when (sourceIndex) {
            0 -> {
                valueA.element = value
                // Function types are erased at runtime, so this cast checks only that
                // SelectableItemsMapper implements a six-argument function interface and throws
                // ClassCastException if it does not.
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    value,
                    valueB.element,
                    valueC.element,
                    valueD.element,
                    valueE.element,
                    valueF.element,
                )
            }
            // Example for sourceIndex 1: the arguments are valueB.element, value, valueC.element,
            // valueD.element, valueE.element, valueF.element.
            1 -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    valueB.element,
                    value,
                    valueC.element,
                    valueD.element,
                    valueE.element,
                    valueF.element,
                )
            }
            2 -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    valueB.element,
                    valueC.element,
                    value,
                    valueD.element,
                    valueE.element,
                    valueF.element,
                )
            }
            // Example for sourceIndex 3: three held values come first, then value, then
            // valueE.element and valueF.element.
            3 -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    valueB.element,
                    valueC.element,
                    valueD.element,
                    value,
                    valueE.element,
                    valueF.element,
                )
            }
            4 -> {
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    valueB.element,
                    valueC.element,
                    valueD.element,
                    valueE.element,
                    value,
                    valueF.element,
                )
            }
            else -> {
                // Here the five held values fill the first five positions and the fresh value is
                // the sixth argument.
                valueA.element = value
                @Suppress("UNCHECKED_CAST")
                dispatchSix(
                    liveData as MediatorLiveData<Any?>,
                    checkItems as (Any?, Any?, Any?, Any?, Any?, Any?) -> Any?,
                    valueB.element,
                    valueC.element,
                    valueD.element,
                    valueE.element,
                    valueF.element,
                    value,
                )
            }
        }
    }
}
