/*
 * Updates one input of a two-source combination and writes the combined result into a
 * MediatorLiveData. The latest values live in Ref.ObjectRef boxes held by reference, so any other
 * holder of the same box sees each update. Every selector stores the incoming value in latestFirst
 * and only reads latestSecond. The selector decides the argument order and which nulls stop
 * emission.
 */
package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LiveDataCombiner2(
    private val latestFirst: Ref.ObjectRef<Any?>,
    private val latestSecond: Ref.ObjectRef<Any?>,
    private val mergedResult: MediatorLiveData<Any?>,
    private val combineFunction: (Any?, Any?) -> Any,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            // Selectors 0 and 4 put the new value first and emit only when both values are
            // non-null; 1 and else put it second with the same null rule.
            0 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (value != null && localSecond != null) {
                    mergedResult.value = combineFunction(value, localSecond)
                }
            }

            1 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (localSecond != null && value != null) {
                    mergedResult.value = combineFunction(localSecond, value)
                }
            }

            // Only the new value must be non-null here; an empty latestSecond reaches
            // combineFunction as null.
            2 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (value != null) {
                    mergedResult.value = combineFunction(value, localSecond)
                }
            }

            // Here the new value may be null, but nothing is emitted until latestSecond holds a
            // value.
            3 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (localSecond != null) {
                    mergedResult.value = combineFunction(localSecond, value)
                }
            }

            4 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (value != null && localSecond != null) {
                    mergedResult.value = combineFunction(value, localSecond)
                }
            }

            else -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                if (localSecond != null && value != null) {
                    mergedResult.value = combineFunction(localSecond, value)
                }
            }
        }
    }
}
