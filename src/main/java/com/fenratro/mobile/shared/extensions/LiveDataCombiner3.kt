/*
 * Updates one input of a three-source combination and writes the result into a MediatorLiveData.
 * The incoming value always goes into latestFirst, while latestSecond and latestThird are only
 * read. Selectors 1 to 3 place the new value first, second or third and emit only when all three
 * values are non-null. Selectors 0, 4 and else emit on every call, nulls included.
 */
package com.fenratro.mobile.shared.extensions

import androidx.lifecycle.MediatorLiveData
import kotlin.jvm.internal.Ref

class LiveDataCombiner3(
    private val latestFirst: Ref.ObjectRef<Any?>,
    private val latestSecond: Ref.ObjectRef<Any?>,
    private val latestThird: Ref.ObjectRef<Any?>,
    private val mergedResult: MediatorLiveData<Any?>,
    private val combineFunction: (Any?, Any?, Any?) -> Any,
    private val selector: Int,
) : (Any?) -> Unit {
    override fun invoke(value: Any?) {
        when (selector) {
            // The new value goes last, e.g. latestSecond A, latestThird C and value B give
            // combineFunction(A, C, B).
            0 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(
                    latestSecond.element,
                    latestThird.element, value,
                )
            }

            1 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                // If any of the three is null the call does nothing, so mergedResult keeps its
                // previous value.
                if (value != null && localSecond != null && localThird != null) {
                    mergedResult.value = combineFunction(
                        value, localSecond,
                        localThird, // 3
                    )
                }
            }

            2 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                if (localSecond != null && value != null && localThird != null) {
                    mergedResult.value = combineFunction(
                        localSecond,
                        value,
                        localThird,
                    )
                }
            }

            3 -> {
                latestFirst.element = value
                val localSecond = latestSecond.element
                val localThird = latestThird.element
                if (localSecond != null && localThird != null && value != null) {
                    mergedResult.value = combineFunction(
                        localSecond,
                        localThird,
                        value,
                    )
                }
            }

            // Emits on every call with the new value first; an empty box is passed as null.
            4 -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(value, latestSecond.element, latestThird.element)
            }

            else -> {
                latestFirst.element = value
                mergedResult.value = combineFunction(latestSecond.element, value, latestThird.element)
            }
        }
    }
}
